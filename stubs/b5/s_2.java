// Stand-in for Google Mobile Ads (play-services-ads): RequestConfiguration, under the shrunk name its callers use.
package b5;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings applied to every ad request: the test device ids and the maximum content rating.
 */
public class s_2 {
    private final List<String> testDeviceIds;
    private final String maxAdContentRating;

    s_2(a_2 builder) {
        testDeviceIds = builder.testDeviceIds;
        maxAdContentRating = builder.maxAdContentRating;
    }

    public List<String> getTestDeviceIds() {
        return new ArrayList<>(testDeviceIds);
    }

    public String getMaxAdContentRating() {
        return maxAdContentRating;
    }

    /** RequestConfiguration.Builder. */
    public static class a_2 {
        private final List<String> testDeviceIds = new ArrayList<>();
        private String maxAdContentRating = "";

        /** setTestDeviceIds. */
        public a_2 e(List<String> ids) {
            testDeviceIds.clear();
            if (ids != null) {
                testDeviceIds.addAll(ids);
            }
            return this;
        }

        /** setMaxAdContentRating, e.g. "G", "PG", "T" or "MA". */
        public a_2 b(String rating) {
            maxAdContentRating = rating;
            return this;
        }

        /** build. */
        public s_2 a() {
            return new s_2(this);
        }
    }
}
