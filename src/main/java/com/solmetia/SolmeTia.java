package com.solmetia;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Mod VeinMiner pour Forge
 *
 * Chaque fois qu'on casse un minerai, tous les blocs adjacents
 * du même type sont automatiquement détruits — jusqu'à la limite
 * configurée.
 */
@Mod(SolmeTia.MOD_ID)
public class SolmeTia {

    public static final String MOD_ID = "veinminer";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    /**
     * Registered as COMMON, so one maxBlocs setting applies on either side. The handler below
     * reads it at every break, not once at load.
     */
    public SolmeTia() {
        // Enregistrer la config
        ModLoadingContext.get().registerConfig(
            ModConfig.Type.COMMON,
            VeinMinerConfig.SPEC
        );

        // S'inscrire sur le bus d'événements Forge
        MinecraftForge.EVENT_BUS.register(new VeinMinerEventHandler());

        LOGGER.info("VeinMiner chargé !");
    }
}
