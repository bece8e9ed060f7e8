package com.solmetia;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Configuration du mod VeinMiner.
 */
public class VeinMinerConfig {

    public static final ForgeConfigSpec SPEC;

    /** Nombre maximum de blocs cassés en une seule chaîne (évite les lags) */
    public static final ForgeConfigSpec.IntValue MAX_BLOCS;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.comment("=== Configuration VeinMiner ===");

        // Only values in 1..256 are accepted. The count includes the block the player breaks, so
        // the default 64 allows up to 63 extra blocks.
        MAX_BLOCS = builder
                .comment(
                    "Nombre maximum de blocs cassés en une seule chaîne.",
                    "Augmenter cette valeur peut impacter les performances sur de grosses veines.",
                    "Min: 1 | Max: 256 | Défaut: 64"
                )
                .defineInRange("maxBlocs", 64, 1, 256);

        SPEC = builder.build();
    }
}
