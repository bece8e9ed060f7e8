// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

public class ForgeConfigSpec {
    private boolean loaded;

    public void load() { loaded = true; }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        public Builder comment(String... lines) { return this; }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return spec.new IntValue(defaultValue, min, max);
        }

        public ForgeConfigSpec build() { return spec; }
    }

    public class IntValue {
        private final int defaultValue, min, max;
        private int value;

        IntValue(int defaultValue, int min, int max) {
            this.value = this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        public int get() {
            if (!loaded) throw new IllegalStateException("config not loaded");
            return value;
        }

        /**
         * Out-of-range values revert to the default here; Forge's set stores them unchecked.
         */
        public void set(int value) { this.value = value < min || value > max ? defaultValue : value; }
    }
}
