// Shim: D.s_2 = NotificationCompat's AudioAttributes helper (b new Builder, c setContentType, e setUsage, a build),
// as setSound(uri) inlines it.
package D;

import android.media.AudioAttributes;

public final class s_2 {
    private s_2() {
    }

    public static AudioAttributes.Builder b() {
        return new AudioAttributes.Builder();
    }

    public static AudioAttributes.Builder c(AudioAttributes.Builder builder, int contentType) {
        return builder.setContentType(contentType);
    }

    public static AudioAttributes.Builder e(AudioAttributes.Builder builder, int usage) {
        return builder.setUsage(usage);
    }

    public static AudioAttributes a(AudioAttributes.Builder builder) {
        return builder.build();
    }
}
