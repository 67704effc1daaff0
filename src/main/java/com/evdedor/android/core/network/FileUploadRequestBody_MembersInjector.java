/*
 * Assigns an RxBus instance to the package-visible field of a FileUploadRequestBody.
 */
package com.evdedor.android.core.network;

import com.evdedor.android.core.RxBus;

public final class FileUploadRequestBody_MembersInjector {
  public static void injectRxBus(FileUploadRequestBody instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
