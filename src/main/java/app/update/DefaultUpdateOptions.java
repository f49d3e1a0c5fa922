/*
 * An immutable pair of update type and asset-pack deletion flag, exposed through the
 * AppUpdateOptions accessors, with value equality, a matching hash code and a readable string
 * form.
 */
package app.update;

import com.google.android.play.core.appupdate.AppUpdateOptions;

public final class DefaultUpdateOptions extends AppUpdateOptions {
    public final boolean allowAssetPackDeletion;
    public final int updateType;

    public DefaultUpdateOptions(int updateType, boolean allowAssetPackDeletion) {
        this.updateType = updateType;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the accessors, so it equals any AppUpdateOptions implementation holding
        // the same two values, not only this class.
        if (obj instanceof AppUpdateOptions) {
            AppUpdateOptions appUpdateOptions = (AppUpdateOptions) obj;
            if (this.updateType == appUpdateOptions.appUpdateType() && this.allowAssetPackDeletion == appUpdateOptions.allowAssetPackDeletion()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int appUpdateType() {
        return this.updateType;
    }

    @Override
    public final boolean allowAssetPackDeletion() {
        return this.allowAssetPackDeletion;
    }

    @Override
    public final int hashCode() {
        int i = this.updateType;
        // 1231 and 1237 are the hash values Boolean uses for true and false; the product wraps on
        // int overflow, which is harmless for a hash.
        return (this.allowAssetPackDeletion ? 1231 : 1237) ^ ((i ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        int i = this.updateType;
        boolean z = this.allowAssetPackDeletion;
        // 73 is only the starting capacity; the builder grows if the text is longer.
        StringBuilder sb = new StringBuilder(73);
        sb.append("AppUpdateOptions{appUpdateType=");
        sb.append(i);
        sb.append(", allowAssetPackDeletion=");
        sb.append(z);
        sb.append("}");
        return sb.toString();
    }
}
