/*
 * Static handlers on the Forge event bus that add behaviour around Wizardry spells, summons and
 * mana items. A single post-cast event reaches three handlers independently. One may give a potion
 * effect for buff spells when arcane_note is equipped, one places an elemental circle through
 * Mage.CircleCreate, and one messages the player with an owner-tagged item's mana. Summoned
 * entities get a "spawned" tag so Mage.Summon runs once per entity. Client-only handlers draw that
 * mana on the HUD and extend tooltips while the SHOW_MANA key binding is held.
 */
package pelmetra.zettaimagic.events;

import electroblob.wizardry.Wizardry;
import electroblob.wizardry.constants.SpellType;
import electroblob.wizardry.entity.living.EntitySpiritHorse;
import electroblob.wizardry.entity.living.EntitySpiritWolf;
import electroblob.wizardry.entity.living.EntitySummonedCreature;
import electroblob.wizardry.entity.living.ISummonedCreature;
import electroblob.wizardry.event.SpellCastEvent;
import electroblob.wizardry.integration.baubles.WizardryBaublesIntegration;
import electroblob.wizardry.item.IManaStoringItem;
import electroblob.wizardry.item.ItemSpellBook;
import electroblob.wizardry.spell.Spell;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

import pelmetra.zettaimagic.api.system.Configs;
import pelmetra.zettaimagic.api.system.Mage;
import pelmetra.zettaimagic.api.system.ZItems;
import pelmetra.zettaimagic.api.system.registers.KeybindsRegister;
import pelmetra.zettaimagic.api.utils.magic_lib.Solver;

// Magic Events.
@Mod.EventBusSubscriber
public class EventsHandler {

	// Arcane note may grant regeneration when you cast a buff spell.
	@SubscribeEvent
	public static void castedSpell(SpellCastEvent.Post event) {
		// Only player casters count, because the bauble check needs an EntityPlayer, so casts by
		// creatures never get the effect.
		if (event.getCaster() instanceof EntityPlayer) {
			// All three conditions must hold. Because && short-circuits, Solver.chance(40) is only
			// rolled for buff spells cast while arcane_note is equipped.
			if (event.getSpell().getType() == SpellType.BUFF && WizardryBaublesIntegration.isBaubleEquipped((EntityPlayer) event.getCaster(), ZItems.arcane_note) && Solver.chance(40)) {
				// The effect lasts Solver.asTicks(10.0) at amplifier 0 and is applied on whichever
				// side the event fires on.
				event.getCaster().func_70690_d(new PotionEffect(MobEffects.field_76428_l, Solver.asTicks(10.0), 0));
				// The sound plays only when field_72995_K is set on the event's world, while the
				// effect above is given either way.
				if (event.getWorld().field_72995_K) 
					event.getCaster().func_184185_a(SoundEvents.field_190021_aL, 0.7f, 1f);
			}
		}
	}

	// Elemental circles. (Spell)
	@SubscribeEvent
	public static void OnCastCircles(SpellCastEvent.Post event) {
		// When either arte_magicum or w_tweaks is loaded, the empty branch makes this handler do
		// nothing.
		if (Loader.isModLoaded("arte_magicum") || Loader.isModLoaded("w_tweaks")){
		} else {
			// If caster is player, cast circle under player.
			if (event.getCaster() instanceof EntityPlayer) {
				EntityPlayer caster = (EntityPlayer) event.getCaster();
				// The circle takes the spell's element and is placed at the caster's block
				// position.
				Mage.CircleCreate(event.getSpell().getElement(), event.getWorld(), caster.func_180425_c());
			} else {
				// Non-player casters get a circle only when casting_creatures is enabled, and the
				// null check skips casts with no caster entity.
				if (event.getCaster() != null && Configs.ZettaiMagicConfig.casting_creatures)
					Mage.CircleCreate(event.getSpell().getElement(), event.getWorld(), event.getCaster().func_180425_c());
			}
		}
	}

	// Summoning Creatures.
	@SubscribeEvent
	public static void OnSummon(EntityJoinWorldEvent event) {
		// Check is it Summoned Creature.
		if (event.getEntity() instanceof ISummonedCreature ||
			event.getEntity() instanceof EntitySummonedCreature ||
			event.getEntity() instanceof EntitySpiritWolf ||
			event.getEntity() instanceof EntitySpiritHorse) {

			// Summon handling needs the summoning option on and arte_magicum absent, and w_tweaks
			// is checked separately below.
			if (Configs.ZettaiMagicConfig.summoning && !Loader.isModLoaded("arte_magicum")) {
				// Check that creature doesn't already got var of spawned.
				if (!event.getEntity().getEntityData().func_74764_b("spawned") && !Loader.isModLoaded("w_tweaks")) {
					// The key is written into the entity's persistent data before Mage.Summon
					// runs, so a later join of the same entity finds "spawned" and skips the call.
					event.getEntity().getEntityData().func_74757_a("spawned", true);
					Mage.Summon(event.getWorld(), event.getEntity());
				}
			}
		}
	}

	// Draws the MP of the active owned mana item on the overlay.
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public static void OwningCastingShowMP(RenderGameOverlayEvent event){
		// Drawing is limited to overlay events whose element type is TEXT.
		if (event.getType() == RenderGameOverlayEvent.ElementType.TEXT) {
			if (Configs.ZettaiMagicConfig.owning_cast) {
				Minecraft mc = Minecraft.func_71410_x();
				EntityPlayerSP player = mc.field_71439_g;
				// Only a stack whose item stores mana and whose tag has an "owner" key is shown,
				// so ordinary staffs draw nothing.
				ItemStack stack = player.func_184607_cu();
				if (stack.func_77973_b() instanceof IManaStoringItem) {
					if (stack.func_77978_p() != null) {
						if (stack.func_77978_p().func_74764_b("owner")) {
							IManaStoringItem item = (IManaStoringItem) stack.func_77973_b();
							// Draws "mana / capacity MP" with MP in aqua, for example "120 / 500
							// MP", at the configured owningMechanic x and y, in white (16777215 is
							// 0xFFFFFF).
							mc.field_71466_p.func_175063_a(item.getMana(stack) + " / " + item.getManaCapacity(stack) + TextFormatting.AQUA + " MP", Configs.ZettaiMagicConfig.owningMechanic.x, Configs.ZettaiMagicConfig.owningMechanic.y, 16777215);
						}
					}
				}
			}
		}
	}

	// Show MP (Message) you got when you try to cast with owning magic.
	@SubscribeEvent
	public static void OnOwningCast(SpellCastEvent.Post event) {
		// If caster is player and useing Owning Staffs.
		if (event.getCaster() instanceof EntityPlayer && Configs.ZettaiMagicConfig.owning_cast) {
			// Reads the same stack accessor as the HUD handler, so the message reports the same
			// item the HUD shows.
			ItemStack stack = event.getCaster().func_184607_cu();
			EntityPlayer pl = (EntityPlayer) event.getCaster();
			// The tag and "owner" checks come before the cast to IManaStoringItem, and all of them
			// must pass or nothing is sent.
			if (stack.func_77942_o() && stack.func_77978_p() != null && stack.func_77978_p().func_74764_b("owner") && stack.func_77973_b() instanceof IManaStoringItem) {
				IManaStoringItem manai = (IManaStoringItem) stack.func_77973_b();
				// The message is sent only when field_72995_K is clear, the opposite of the arcane
				// note sound check.
				if (!event.getWorld().field_72995_K) {
					// Sends the item's display name, the translated spell.magic_bind.cast text and
					// the remaining mana in aqua.
					pl.func_146105_b(
							new TextComponentString(
									stack.func_82833_r() +
									": "  +
									net.minecraft.util.text.translation.I18n.func_74837_a("spell.magic_bind.cast")  + " " + TextFormatting.AQUA +
									manai.getMana(stack)), true);
				}
			}
		}
	}

	// Tooltips (Owner, Mana, Durability, Element).
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	@SideOnly(Side.CLIENT)
	public static void OnItemTooltip(ItemTooltipEvent event) {
		// Runs at HIGHEST priority, so these lines are added before handlers at lower priorities
		// add theirs.
		ItemStack item = event.getItemStack();

		// Magic bindings item's.
		if (item.func_77978_p() != null && item.func_77978_p().func_74764_b("owner")) {
			// Any owner-tagged item first gets a gold line with the stored owner string, whatever
			// its item type.
			event.getToolTip().add(TextFormatting.GOLD + I18n.func_135052_a("spell.magic_bind.owner") + " " + item.func_77978_p().func_74779_i("owner"));
			// If item is IManaStoringItem.
			if (item.func_77973_b() instanceof IManaStoringItem) {
                // While the SHOW_MANA key is held the mana value is shown. Otherwise a grey italic
                // hint names that key, for example "M to see Mana Points" when the binding is M.
                if (Keyboard.isKeyDown(KeybindsRegister.SHOW_MANA.func_151463_i())) {
					IManaStoringItem manaitem = (IManaStoringItem) item.func_77973_b();
					event.getToolTip().add("Mana: " + TextFormatting.AQUA + manaitem.getMana(item));
                } else {
                    String key = Keyboard.getKeyName(KeybindsRegister.SHOW_MANA.func_151463_i());
                    event.getToolTip().add(TextFormatting.GRAY + "" + TextFormatting.ITALIC + key + " to see Mana Points");
                }
			} else {
                // Owner items that do not store mana show durability only when func_77645_m holds,
                // and the rest get no extra line.
                if (item.func_77973_b().func_77645_m()) {
                    if (Keyboard.isKeyDown(KeybindsRegister.SHOW_MANA.func_151463_i())) {
                        // Remaining durability is max damage minus current damage, for example 250
                        // - 40 = 210.
                        event.getToolTip().add("Durability: " + (item.func_77973_b().getMaxDamage(item) - item.func_77973_b().getDamage(item)));
                    } else {
                        String key = Keyboard.getKeyName(KeybindsRegister.SHOW_MANA.func_151463_i());
                        event.getToolTip().add(TextFormatting.GRAY + "" + TextFormatting.ITALIC + key + " to see Durability");
                    }
                }
            }
		}

		// If item is spell book.
		// Display element if spell is discovered.
		if (item.func_77973_b() instanceof ItemSpellBook) {
			// Applies to every spell book, owned or not, and adds a line only while SHOW_MANA is
			// held.
			if (Keyboard.isKeyDown(KeybindsRegister.SHOW_MANA.func_151463_i())) {
                // The book's metadata selects the spell, and the element line appears only when
                // Wizardry.proxy reports it as discovered, so undiscovered spells stay hidden.
                Spell spell = Spell.byMetadata(item.func_77952_i());
                boolean discovered = Wizardry.proxy.shouldDisplayDiscovered(spell, item);
                if (discovered) {
					event.getToolTip().add("Element: " + spell.getElement().getColour().func_150215_a() + spell.getElement().getDisplayName());
                }
            }
		}
	}

	// Syncs the config when it is changed.
	@SubscribeEvent
	public static void onConfigChangedEvent(ConfigChangedEvent.OnConfigChangedEvent event){
		// Only this mod's own ID triggers the sync, so config changes from other mods are ignored.
		if (event.getModID().equals("zettaimagic")){
			ConfigManager.sync("zettaimagic", Config.Type.INSTANCE);
		}
	}

}
