/*
 * Dagger-style component that provides one DialogFragment per component instance. The builder
 * checks that both a DialogModule and an AppComponent are set. The constructor then wraps the
 * module's factory in DoubleCheck, so dialogFragment() creates the fragment on its first call and
 * returns that same instance afterwards.
 */
package unnamed;

import javax.inject.Provider;
import androidx.fragment.app.DialogFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class ModuleComponent implements DialogComponent {
    public Provider<DialogFragment> provider;


    public ModuleComponent(DialogModule dialogModule, AppComponent appComponent, ComponentAccessTag accessTag) {
        this(dialogModule, appComponent);
    }

    public ModuleComponent(DialogModule dialogModule, AppComponent appComponent) {
        this.initialize(dialogModule, appComponent);
    }
    //初始化，并提供DialogModule，AppComponent两个对象,执行一次
    private void initialize(final DialogModule dialogModule, final AppComponent appComponent) {
        // DoubleCheck memoizes the factory, so the module is asked for a fragment only once per
        // component.
        this.provider = DoubleCheck.provider(DialogModuleFactory.create(dialogModule));
    }

    @Override
    public DialogFragment dialogFragment() {
        return provider.get();
    }
    //---------------------构建器模式------------------------------
    public static Builder builder() {
        return new Builder(null);
    }

    public static final class Builder {
        public DialogModule module;
        public AppComponent dependency;

        /**
         * The access tag is accepted and ignored; builder() passes null here.
         */
        public Builder(ComponentAccessTag accessTag) {
            this();
        }

        public Builder() {
        }

        public Builder setModule(DialogModule module) {
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public Builder setDependency(AppComponent dependency) {
            Preconditions.checkNotNull(dependency);
            this.dependency = dependency;
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException if setModule or setDependency was
         * never called.
         */
        public DialogComponent build() {
            Preconditions.checkBuilderRequirement(module, DialogModule.class);
            Preconditions.checkBuilderRequirement(dependency, AppComponent.class);
            return new ModuleComponent(module, dependency, null);
        }
    }
}
