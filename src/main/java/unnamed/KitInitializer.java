package unnamed;

import android.content.Context;

import com.crashlytics.android.Kit;

public class KitInitializer {

    public static void initialize(Context context, Kit... kits) {
        for (Kit kit : kits) {
            kit.start(context.getApplicationContext());
        }
    }
}
