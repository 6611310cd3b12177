/*
 * A Dagger-style factory that supplies the activity held by an ActivityModule; each get call asks
 * the module again and caches nothing.
 */
package unnamed;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModuleProvideActivityFactory implements Factory<Activity> {
    public final ActivityModule module;

    public ActivityModuleProvideActivityFactory(ActivityModule module) {
        this.module = module;
    }

    public static Factory<Activity> create(ActivityModule module) {
        return new ActivityModuleProvideActivityFactory(module);
    }

    @Override
    public Activity get() {
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null.
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
