package in.torvenor.sdk.kyc;

import androidx.core.content.FileProvider;

/**
 * The KYC module's own FileProvider (authority "<package>.digiokyc.fileprovider"): the offline
 * KYC zip and the camera photo that TorvenorMainActivity hands to other apps and its web page.
 * A subclass, as the app declares FileProvider itself for another authority.
 */
public class TorvenorFileProvider extends FileProvider {
}
