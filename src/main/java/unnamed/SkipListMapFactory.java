package unnamed;

import java.util.concurrent.ConcurrentSkipListMap;

public class SkipListMapFactory implements ObjectFactory {
    public final FactoryHost owner;

    public SkipListMapFactory(FactoryHost owner) {
        this.owner = owner;
    }

    @Override
    public Object create() {
        return new ConcurrentSkipListMap<>();
    }
}
