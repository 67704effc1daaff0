/*
 * Sets the service field of an EnableRemoteAccessSettingViewModel to the given EvdeDorService.
 */
package com.evdedor.android.settings.enableremoteaccess.viewmodel;

import com.evdedor.android.core.service.EvdeDorService;

public final class EnableRemoteAccessSettingViewModel_MembersInjector {
  public static void injectService(EnableRemoteAccessSettingViewModel instance,
      EvdeDorService service) {
    instance.service = service;
  }
}
