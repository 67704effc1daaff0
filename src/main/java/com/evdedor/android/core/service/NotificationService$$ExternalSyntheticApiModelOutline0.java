/*
 * Declares an empty final class with no fields or methods.
 */
package com.evdedor.android.core.service;

public final /* synthetic */ class NotificationService$$ExternalSyntheticApiModelOutline0 {
}
