package in.pelravex.lending.od.screens.utils;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;

/**
 * PelraVexLendingProvider, the file provider of the lending module
 */
@Keep
public final class PelraVexLendingProvider extends FileProvider {
}
