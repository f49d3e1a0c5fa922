package nativeads

import callbacks.NativeAdCallback

/** The home native ad is preloaded for the home screen; nothing waits for it at splash. */
class HomeNativeCallback : NativeAdCallback
