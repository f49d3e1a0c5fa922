// GMS ads stand-in (play-services-ads is not served): the future an asynchronous SDK task returns.
package adsignals;

import java.util.concurrent.CompletableFuture;

public final class AdFuture extends CompletableFuture<Void> {
}
