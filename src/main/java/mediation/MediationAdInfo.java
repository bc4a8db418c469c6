package mediation;

import android.location.Location;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.Set;

/**
 * Represents information about the requested ads.
 */
@Deprecated
public interface MediationAdInfo {
    /**
     * These match CODE_SUCCESS, CODE_NONE and CODE_ERROR in MediationConfiguration, but the two
     * sets are declared separately.
     */
    int RESULT_SUCCESS = 1;
    int RESULT_NONE = 0;
    int RESULT_ERROR = -1;

    int getRequestType();

    /**
     * @return true if testing is enabled
     */
    @Deprecated
    boolean isTesting();

    @Deprecated
    @NonNull Date getBirthday();

    boolean isDesignedForFamilies();

    @NonNull Location getLocation();

    @Deprecated
    int getGender();

    @NonNull Set<String> getKeywords();
}
