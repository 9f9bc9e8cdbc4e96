/*
 * Declares the mod's user settings as a Forge @Config class. Each public static field of
 * ZettaiMagicConfig is an entry shown under its @Config.Name. The three static object fields
 * become sub-categories, and their public instance fields are the entries. Other code reads the
 * static fields directly, because with type INSTANCE Forge writes loaded values back into these
 * fields.
 */
package pelmetra.zettaimagic.system;

import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.config.Config;

public class ConfigHandler {
    /**
     * The modid must match the mod's id for Forge to attach and sync this config, and name sets
     * the config file name.
     */
    @Config(modid = "zettaimagic", type = Config.Type.INSTANCE, name = "ZettaiMagic")
    public static class ZettaiMagicConfig {
        @Config.Comment("SOME MAGIC CIRCLES ON CASTING ANY SPELL BENEATH YOU!???")
        @Config.Name("Casting circles")
        public static boolean circles = true;

        @Config.Comment("You want some MAGIC CIRCLES appearing on Summoning someone?(Beneath summon)")
        @Config.Name("SUMMONING CIRCLES!!!!")
        public static boolean summoning = true;

        @Config.Comment("If you cast with Owned magic item, then it will say you how much mana you have! (look at Owning x and y)")
        @Config.Name("Is Owned items alive?")
        public static boolean owning_cast = true;

        @Config.Comment("Look at Casting maniac circles, that's those circles")
        @Config.Name("Casting circles size(affects on every spellcast)")
        public static float magic_circle_size = 4F;

        /**
         * The value is in ticks, so the default of 20 keeps a circle for one second.
         */
        @Config.Comment("How long will exist circles on cast? Explanation: 20 ticks = 1 second")
        @Config.Name("Casting circles existence")
        public static int magic_circle_life = 20;

        @Config.Comment("How much circles on cast will have offset to the up?")
        @Config.Name("Casting circles offset")
        public static double magic_circle_offset = 0D;

        @Config.Comment("Rotation speed of casting circles")
        @Config.Name("Casting circles rotation")
        public static float magic_circle_rotation = 3F;

        @Config.Comment("If true - then you'll see THUNDER on casting this spell")
        @Config.Name("Thunder Rage cause Thunder?")
        public static boolean thunder_rage_rain = true;

        /**
         * Forge marks changes to this entry as needing a full game restart before they apply.
         */
        @Config.RequiresMcRestart
        @Config.Comment("You want some spells that could change weather? (Rain Begone, and Rain Approach)")
        @Config.Name("Weather Spells")
        public static boolean weather_spells = true;

        @Config.Comment("When other spellcaster's use magic, are they leave Magic Circle at bottom?")
        @Config.Name("Spellcaster's Magic Circles")
        public static boolean casting_creatures = true;

        @Config.Comment("Magic Circles for Zettai Magic spells")
        @Config.Name("Magic Circles for ZM")
        public static boolean magic_circles = true;

        /**
         * An enum entry, so Forge offers any TextFormatting constant as the choice, with
         * LIGHT_PURPLE as the default.
         */
        @Config.Comment("Text color, that appears when you progress in Arcane level!")
        @Config.Name("Arcane congrats color")
        public static TextFormatting textFormatting = TextFormatting.LIGHT_PURPLE;

        /**
         * These are instance fields because Forge reaches them through the single owningMechanic
         * object below, with defaults of x 10 and y 20.
         */
        public static class OwningMechanic{
            @Config.Name("X position of casting with Owning item")
            public int x = 10;
            @Config.Name("Y position of casting with Owning item")
            public int y = 20;
        }

        @Config.Comment("The place, where owning will be")
        @Config.Name("Owning x and y")
        public static OwningMechanic owningMechanic = new OwningMechanic();

        /**
         * Wizard encounter toggles and a group size, all reached through the static
         * spawn_situations instance, so each field here is per-instance rather than static.
         */
        public static class SpawnSit{
            @Config.Comment("Are those situations will ever happen?")
            @Config.Name("Spawn Situations?")
            public boolean spawn_sits = true;

            @Config.Comment("Sometimes you'll see how two Wizards fight each other!")
            @Config.Name("Wizards Duels")
            public boolean fight = true;

            @Config.Comment("Imagine groups of Evil Wizards...")
            @Config.Name("Wizards Groups")
            public boolean groups = true;

            @Config.Comment("Imagine groups of Wizards fightning each other...")
            @Config.Name("Groups Fight")
            public boolean groups_fight = true;

            @Config.Comment("How big Wiz. Groups will be?")
            @Config.Name("Wiz. Groups Size")
            public int groups_size = 3;
        };

        @Config.Comment("When you meet Evil Wizards.. there different things may happen!")
        @Config.Name("Spawn Situations")
        public static SpawnSit spawn_situations = new SpawnSit();

        //Other entities
        public static class CreatureSpawnrate{
            /**
             * Needs a game restart to take effect, and it has no range limit beyond the default of
             * 3.
             */
            @Config.RequiresMcRestart
            @Config.Comment("Chance of spawning Wandering Wizards!")
            @Config.Name("Wandering Traders Spawn")
            public int wandering_spawn = 3;
        };

        @Config.Comment("Spawnrate or other settings for Entities that ZM adds")
        @Config.Name("Other entities")
        public static CreatureSpawnrate entities = new CreatureSpawnrate();

        //Magic Projection Config
        @Config.Comment("Maximal height, that Magic Proj. could have (Shift+Click with bare hand)")
        @Config.Name("Magic Projection max. height")
        public static int maj_proj_height = 15;

        /**
         * This is the upper end of the size range whose lower end is maj_proj_min_size, with
         * defaults of 3 to 20.
         */
        @Config.Comment("Maximal size, that Magic Proj. could have (Click with mana crystal)")
        @Config.Name("Magic Projection max. size")
        public static float maj_proj_max_size = 20F;

        @Config.Comment("Minimal size, that Magic Proj. could have (Click with mana crystal)")
        @Config.Name("Magic Projection min. size")
        public static float maj_proj_min_size = 3F;
    }
}
