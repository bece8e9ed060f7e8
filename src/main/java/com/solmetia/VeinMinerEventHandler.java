package com.solmetia;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Gère la logique de minage en chaîne (vein mining).
 * Utilise un BFS pour propager la destruction vers les blocs voisins identiques.
 */
public class VeinMinerEventHandler {

    // Directions voisines (6 faces du cube)
    private static final Direction[] DIRECTIONS = Direction.values();

    // Drapeau anti-réentrance : évite que le BFS re-déclenche l'événement récursivement
    private static final ThreadLocal<Boolean> EN_TRAITEMENT = ThreadLocal.withInitial(() -> false);

    // Tag forge pour les outils de piochage (pour compatibilité multi-mod)
    private static final TagKey<Item> TAG_PIOCHES_FORGE =
            ItemTags.create(new ResourceLocation("forge", "tools/pickaxes"));

    /**
     * Instance method: SolmeTia registers an instance of this class on the Forge bus, so it
     * must not be made static.
     */
    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        // 1. Pas d'effet côté client
        if (!(event.getLevel() instanceof ServerLevel world)) return;

        // 2. Anti-réentrance
        if (EN_TRAITEMENT.get()) return;

        Player player = event.getPlayer();

        // 3. Ignorer le mode créatif
        if (player.m_7500_()) return;

        BlockPos pos = event.getPos();
        BlockState state = event.getState();

        // 4. Ignorer les block entities (coffres, fours, etc.)
        if (state.m_155947_()) return;

        // 5. Ne traiter que les minerais (tag forge:ores)
        if (!state.m_204336_(Tags.Blocks.ORES)) return;

        // 6. Vérifier que le joueur a une pioche en main
        ItemStack outil = player.m_21205_();
        boolean estPioche = outil.m_204117_(ItemTags.f_271360_) || // tag vanilla des pioches
                            outil.m_204117_(TAG_PIOCHES_FORGE);     // tag forge: tools/pickaxes
        if (!estPioche) return;

        // 7. L'outil doit être adapté pour récolter ce bloc
        if (!outil.m_41735_(state)) return;

        // 8. Lancer le minage en chaîne
        int maxBlocs = VeinMinerConfig.MAX_BLOCS.get();
        Block blocCible = state.m_60734_();

        // Set just before the try so the finally always clears it; a flag left true would turn off
        // vein mining for every later break on this thread.
        EN_TRAITEMENT.set(true);
        try {
            // Index 0 is always the start position, so at most maxBlocs - 1 further blocks are
            // broken. For example, 64 gives 63.
            List<BlockPos> chaine = trouverBlocsConnectes(world, pos, blocCible, maxBlocs);

            for (int i = 1; i < chaine.size(); i++) { // index 0 = bloc déjà cassé par Forge
                BlockPos bloc = chaine.get(i);

                // Double vérification : le bloc peut avoir changé (plantes, redstone…)
                BlockState blocState = world.m_8055_(bloc);
                if (blocState.m_60734_() != blocCible || blocState.m_155947_()) continue;

                // Récupérer les drops AVANT de supprimer le bloc
                List<ItemStack> drops = Block.m_49874_(blocState, world, bloc, null, player, outil);

                // Supprimer le bloc sans déclencher d'événement Forge
                world.m_7731_(bloc, Blocks.f_50016_.m_49966_(), 11);

                // Particules de destruction
                world.m_46796_(2001, bloc, Block.m_49956_(blocState));

                // Faire spawner les items collectés
                for (ItemStack drop : drops) {
                    Block.m_49840_(world, bloc, drop);
                }

                // Appliquer la dégradation de l'outil (un coup par bloc cassé)
                if (player instanceof ServerPlayer serverPlayer) {
                    // The held stack itself is damaged, so every broken block wears the same tool.
                    // Other Player types take no damage.
                    outil.m_41686_(world, blocState, bloc, serverPlayer);
                    // Stopper si l'outil a cassé
                    if (outil.m_41619_()) break;
                }
            }
        } finally {
            EN_TRAITEMENT.set(false);
        }
    }

    /**
     * Algorithme BFS (Breadth-First Search) pour trouver tous les blocs
     * du même type connectés au bloc initial (propagation en 6 directions).
     *
     * @param world     Le monde serveur
     * @param depart    Position du premier bloc cassé par le joueur
     * @param blocCible Le type de bloc à chercher
     * @param maxBlocs  Nombre maximum de blocs à retourner (protection performance)
     * @return          Liste ordonnée de toutes les positions à détruire
     */
    private List<BlockPos> trouverBlocsConnectes(ServerLevel world, BlockPos depart,
                                                  Block blocCible, int maxBlocs) {
        List<BlockPos> trouves = new ArrayList<>(maxBlocs);
        HashSet<BlockPos> vus = new HashSet<>(maxBlocs * 2);
        ArrayDeque<BlockPos> file = new ArrayDeque<>(maxBlocs);

        // Mutable réutilisé pour les voisins — évite de créer un objet par direction
        BlockPos.MutableBlockPos voisinMut = new BlockPos.MutableBlockPos();

        // The start is not checked against blocCible, because it is the block Forge is already
        // breaking.
        file.add(depart);
        vus.add(depart);

        // BFS order means the cap keeps the blocks nearest the start. Positions still queued when
        // the cap is reached are dropped.
        while (!file.isEmpty() && trouves.size() < maxBlocs) {
            BlockPos courant = file.poll();
            trouves.add(courant);

            for (Direction direction : DIRECTIONS) {
                voisinMut.m_122159_(courant, direction);

                // Lookup with the mutable position works because BlockPos equality compares
                // coordinates only.
                if (vus.contains(voisinMut)) continue;

                BlockState voisinState = world.m_8055_(voisinMut);
                // On ne propage que vers le même type de bloc,
                // sans block entity et sans déjà-visité
                if (voisinState.m_60734_() == blocCible && !voisinState.m_155947_()) {
                    // Storing voisinMut itself would let the next direction overwrite entries
                    // already held in vus and file.
                    BlockPos voisin = voisinMut.m_7949_(); // snapshot immuable
                    // Marking on enqueue rather than on dequeue stops a position from being queued
                    // twice through two different neighbours.
                    vus.add(voisin);
                    file.add(voisin);
                }
            }
        }

        // Never empty: it holds at least depart, since maxBlocs is at least 1.
        return trouves;
    }
}
