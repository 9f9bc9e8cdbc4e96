/*
 * Holds static Forge-bus listeners for several unrelated features: a random reward on a full
 * night's sleep, extra reach while MAGIC_HAND is active, a follow-up effect when
 * VISION_OF_DARKNESS runs out, a staged item transmutation by right-click on a block, and bonus
 * drops from breaking one block type under MINING_FORTUNE. The reach bonus is state shared on the
 * entity's REACH_DISTANCE attribute: potionStart adds a modifier under MagicHandEffect.ID, and
 * potionEnd and potionRemoved take it off by the same UUID, so all three listeners must keep using
 * that one ID. No listener keeps state of its own.
 */
package pelmetra.zettaimagic.mod.events;

import java.util.UUID;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import pelmetra.zettaimagic.api.events.EventsBase;
import pelmetra.zettaimagic.api.utils.Alchemy;
import pelmetra.zettaimagic.api.utils.Aterna;
import pelmetra.zettaimagic.api.utils.Enchanter;
import pelmetra.zettaimagic.api.utils.Solver;
import pelmetra.zettaimagic.api.utils.Wizard;
import pelmetra.zettaimagic.mod.constants.modules.Selestia;
import pelmetra.zettaimagic.mod.effects.list.MagicHandEffect;
import pelmetra.zettaimagic.mod.items.list.special.MagicCatalyst;
import pelmetra.zettaimagic.mod.registers.ZettaiEffects;
import pelmetra.zettaimagic.mod.registers.ZettaiParticles;

@Mod.EventBusSubscriber(modid = "zettaimagic")
public class EventsHandler extends EventsBase {
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void playerSlept(PlayerWakeUpEvent event) {
        // Runs at LOWEST priority, after other listeners. The reward is given only when the
        // wake-up was not immediate and the world is not updated: the night has passed, and the
        // player did not leave the bed early.
        if (!event.wakeImmediately() && !event.updateWorld()) {
            event.getPlayer().func_195068_e(Solver.randInt(20, 48));
        }
    }
    // effects and other
    @SubscribeEvent
    public static void potionStart(PotionEvent.PotionAddedEvent event) {
        EffectInstance potion = event.getPotionEffect();
        LivingEntity living = event.getEntityLiving();
        // The modifier is added only when MAGIC_HAND is not already present. This way a second
        // modifier with the same UUID is never added while the effect is active. It goes when the
        // effect runs out (potionEnd) or is taken off (potionRemoved).
        if (!living.func_70644_a(ZettaiEffects.MAGIC_HAND.get())
                && potion.func_188419_a() == ZettaiEffects.MAGIC_HAND.get()) {
            // When the entity has no REACH_DISTANCE attribute the instance is null and no modifier
            // is added.
            ModifiableAttributeInstance attribute = living.func_110148_a(ForgeMod.REACH_DISTANCE.get());
            if (attribute != null) {
                // The bonus is 2 for each step of func_76458_c plus 2: a value of 0 adds 2 reach,
                // and a value of 2 adds 2 * 3 = 6. ADDITION puts it on top of the base value.
                attribute.func_233769_c_(new AttributeModifier(UUID.fromString(MagicHandEffect.ID), "Magic Hand effect", (2 * (potion.func_76458_c() + 1)), AttributeModifier.Operation.ADDITION));
            }
        }
    }
    @SubscribeEvent
    public static void potionEnd(PotionEvent.PotionExpiryEvent event) {
        // An expiry event without an instance is ignored.
        if (event.getPotionEffect() != null) {
            EffectInstance potion = event.getPotionEffect();
            LivingEntity living = event.getEntityLiving();
            if (potion.func_188419_a() == ZettaiEffects.VISION_OF_DARKNESS.get()) {
                // The follow-up keeps the same func_76458_c and lasts 12 plus a quarter of
                // Solver.asSeconds(func_76459_b()), fed to Solver.asTicks: an asSeconds value of
                // 40 gives 12 + 10 = 22.
                Alchemy.apply(living, Effects.field_76431_k, Solver.asTicks(12.0 + Solver.asSeconds(potion.func_76459_b()) * 0.25), potion.func_76458_c());
            } else if (potion.func_188419_a() == ZettaiEffects.MAGIC_HAND.get()) {
                ModifiableAttributeInstance attribute = living.func_110148_a(ForgeMod.REACH_DISTANCE.get());
                if (attribute != null) {
                    // Removing by UUID takes off the modifier potionStart added, whatever amount
                    // it carried.
                    attribute.func_233770_c_(UUID.fromString(MagicHandEffect.ID));
                }
            }
        }
    }
    @SubscribeEvent
    public static void potionRemoved(PotionEvent.PotionRemoveEvent event) {
        // An effect taken off before it runs out takes its reach away, as potionEnd does.
        if (event.getPotion() == ZettaiEffects.MAGIC_HAND.get()) {
            ModifiableAttributeInstance attribute = event.getEntityLiving().func_110148_a(ForgeMod.REACH_DISTANCE.get());
            if (attribute != null) {
                attribute.func_233770_c_(UUID.fromString(MagicHandEffect.ID));
            }
        }
    }
    @SubscribeEvent
    public static void clickOnEnchanting(PlayerInteractEvent.RightClickBlock event) {
        boolean isTable = event.getWorld().func_180495_p(event.getPos()).func_177230_c() == Blocks.field_150381_bn;
        ItemStack catalyst = Selestia.getAnyCatalyst(event.getPlayer());
        // casterLevel needs a catalyst whose "Talent" value MagicCatalyst.getPseudoLevelOf maps to
        // 3 or more, and it is false when there is no catalyst.
        boolean casterLevel = (catalyst != null && MagicCatalyst.getPseudoLevelOf(Selestia.getTag(catalyst).func_74762_e("Talent")) >= 3);
        ItemStack stack = event.getItemStack(); // Item to transmute
        Hand hand = event.getHand();
        ItemStack reagent = event.getPlayer().func_184592_cb(); // Enchantment reagent
        // The reagent is read from func_184592_cb unless the event's hand is OFF_HAND, in which
        // case func_184614_ca is used.
        if (hand == Hand.OFF_HAND) reagent = event.getPlayer().func_184614_ca();
        // This return comes before the block and func_225608_bj_ tests are applied, so a click
        // without the reagent leaves the event untouched.
        if (reagent.func_77973_b() != Items.field_196128_bn) return; // Only one reagent item is accepted
        World world = event.getWorld();
        PlayerEntity player = event.getPlayer();
        Item item = stack.func_77973_b();
        // Each branch turns its input into the item the next branch accepts: field_151015_O into
        // field_151044_h, then field_151042_j, field_151043_k, field_151166_bC and field_151045_i.
        // Input count and Enchanter.calcExp threshold rise per step (4 and 2, 4 and 4, 4 and 8, 8
        // and 16, 8 and 32). A stack short of its count matches no branch, so nothing is consumed
        // and the event is not cancelled.
        if (isTable && casterLevel && player.func_225608_bj_()) {
            if (item == Items.field_151015_O && stack.func_190916_E() >= 4
                ) {
                // On success one output is given and 4 inputs plus 1 reagent are used. Below the
                // threshold the fail message goes out with the value 2 and nothing is consumed.
                // cancel(event) follows either way.
                if (Enchanter.calcExp(player) >= 2) {
                    player.func_191521_c(Items.field_151044_h.func_190903_i());
                    stack.func_190918_g(4);
                    reagent.func_190918_g(1);
                } else {
                    Aterna.translateAndSay(player, true, "zettaimagic.magic.fail", 2);
                }
                // The particle circle is drawn only when world.func_201670_d() is true; the item
                // changes above are not gated by it.
                if (world.func_201670_d()) {
                    Wizard.createCircle(world, ZettaiParticles.INSCRIPTION.get(), player.func_213303_ch(), 0.4, 2);
                }
                cancel(event);
            } else if (item.equals(Items.field_151044_h) && stack.func_190916_E() >= 4
                ) {
                if (Enchanter.calcExp(player) >= 4) {
                    player.func_191521_c(Items.field_151042_j.func_190903_i());
                    stack.func_190918_g(4);
                    reagent.func_190918_g(1);
                } else {
                    Aterna.translateAndSay(player, true, "zettaimagic.magic.fail", 4);
                }
                if (world.func_201670_d()) {
                    Wizard.createCircle(world, ZettaiParticles.INSCRIPTION.get(), player.func_213303_ch(), 0.4, 2);
                }
                cancel(event);
            } else if (item.equals(Items.field_151042_j) && stack.func_190916_E() >= 4
                ) {
                if (Enchanter.calcExp(player) >= 8) {
                    player.func_191521_c(Items.field_151043_k.func_190903_i());
                    stack.func_190918_g(4);
                    reagent.func_190918_g(1);
                } else {
                    Aterna.translateAndSay(player, true, "zettaimagic.magic.fail", 8);
                }
                if (world.func_201670_d()) {
                    Wizard.createCircle(world, ZettaiParticles.INSCRIPTION.get(), player.func_213303_ch(), 0.4, 2);
                }
                cancel(event);
            } else if (item.equals(Items.field_151043_k) && stack.func_190916_E() >= 8
                ) {
                if (Enchanter.calcExp(player) >= 16) {
                    player.func_191521_c(Items.field_151166_bC.func_190903_i());
                    stack.func_190918_g(8);
                    reagent.func_190918_g(1);
                } else {
                    Aterna.translateAndSay(player, true, "zettaimagic.magic.fail", 16);
                }
                if (world.func_201670_d()) {
                    Wizard.createCircle(world, ZettaiParticles.INSCRIPTION.get(), player.func_213303_ch(), 0.4, 2);
                    Wizard.createWaves(world, ZettaiParticles.INSCRIPTION.get(), player.func_213303_ch(), 0.4, 1, 1.2f);
                }
                cancel(event);
            } else if (item.equals(Items.field_151166_bC) && stack.func_190916_E() >= 8
                ) {
                if (Enchanter.calcExp(player) >= 32) {
                    player.func_191521_c(Items.field_151045_i.func_190903_i());
                    stack.func_190918_g(8);
                    reagent.func_190918_g(1);
                } else {
                    Aterna.translateAndSay(player, true, "zettaimagic.magic.fail", 32);
                }
                if (world.func_201670_d()) {
                    Wizard.createCircle(world, ZettaiParticles.INSCRIPTION.get(), player.func_213303_ch(), 0.4, 2);
                    Wizard.createWaves(world, ZettaiParticles.INSCRIPTION.get(), player.func_213303_ch(), 0.4, 1, 1.2f);
                    // Only the top step, field_151166_bC into field_151045_i, also calls
                    // Wizard.createRandomly.
                    Wizard.createRandomly(world, ZettaiParticles.INSCRIPTION.get(), player.func_213303_ch(),15, 1.5);

                }
                cancel(event);
            }
        }
    }
    @SubscribeEvent
    public static void onPlayerBlockBreak(BlockEvent.BreakEvent event) {
        World world = event.getPlayer().func_130014_f_();
        // The state is read at the event's position in the player's own world, and only the
        // field_150348_b block qualifies.
        BlockState state = world.func_180495_p(event.getPos());
        if (event.getPlayer().func_70644_a(ZettaiEffects.MINING_FORTUNE.get())
                && state.func_177230_c() == Blocks.field_150348_b) {
            BlockPos pos = event.getPos();
            ItemEntity item = new ItemEntity(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            // Each branch rolls Solver.chance(20) afresh only after every roll above failed, so
            // later items are rarer. If one roll succeeds with probability 0.2, the five items
            // drop with 0.2, 0.16, 0.128, 0.1024 and 0.08192, and about 0.33 of breaks add
            // nothing.
            if (Solver.chance(20)) {
                item.func_92058_a(Items.field_151044_h.func_190903_i());
            } else if (Solver.chance(20)) {
                // Stack sizes come from Solver.randInt(9,18) here and Solver.randInt(7,18) two
                // branches down.
                item.func_92058_a(new ItemStack(Items.field_191525_da, Solver.randInt(9,18)));
            } else if (Solver.chance(20)) {
                item.func_92058_a(Items.field_196128_bn.func_190903_i());
            } else if (Solver.chance(20)) {
                item.func_92058_a(new ItemStack(Items.field_151074_bl, Solver.randInt(7,18)));
            } else if (Solver.chance(20)) {
                item.func_92058_a(Items.field_151045_i.func_190903_i());
            }
            // When every roll failed, func_92058_a was never called; this check on func_92059_d
            // decides whether the entity is added with func_217376_c.
            if (!item.func_92059_d().func_190926_b()) {
                world.func_217376_c(item);
            }
        }
    }
}
