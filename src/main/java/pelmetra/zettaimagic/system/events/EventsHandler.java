/*
 * Static Forge event listeners that add effects around the wizardry library's spell casting. After
 * a cast they draw a particle circle at the caster, tinted by the spell's element. Summoned
 * creatures that join a world get a dark burst. Casting with an item whose NBT has an "owner" tag
 * sends the player a chat line with its stored mana, and tooltips show the owner plus mana,
 * durability or a spell book's element while the SHOW_MANA key is held. Other listeners resync the
 * config and record the spell registry in ZettaiMagic. The handlers share no state except the
 * ConfigHandler.ZettaiMagicConfig flags and those ZettaiMagic fields.
 */
package pelmetra.zettaimagic.system.events;

import electroblob.wizardry.Wizardry;
import electroblob.wizardry.constants.Element;
import electroblob.wizardry.entity.living.EntitySpiritHorse;
import electroblob.wizardry.entity.living.EntitySpiritWolf;
import electroblob.wizardry.entity.living.EntitySummonedCreature;
import electroblob.wizardry.entity.living.ISummonedCreature;
import electroblob.wizardry.event.SpellCastEvent;
import electroblob.wizardry.item.IManaStoringItem;
import electroblob.wizardry.item.ItemSpellBook;
import electroblob.wizardry.spell.Spell;

import java.awt.Color;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.registries.IForgeRegistry;

import org.lwjgl.input.Keyboard;

import pelmetra.zettaimagic.ZettaiMagic;
import pelmetra.zettaimagic.system.ConfigHandler;
import pelmetra.zettaimagic.system.registers.KeybindsRegister;
import pelmetra.zettaimagic.util.MagicColor;
import pelmetra.zettaimagic.util.ParticlePrefab;

@Mod.EventBusSubscriber()
public class EventsHandler {

    @SubscribeEvent
    public static void OnCastCircles(SpellCastEvent.Post event)
    {
        // A player's cast always reaches CastingCircle, but another caster's cast does so only
        // when casting_creatures is on. CastingCircle then checks the circles flag as well, so
        // both flags must be on for creatures.
        if(event.getCaster() instanceof EntityPlayer)
        {
            CastingCircle(event);
        }
        else
        {
            if(ConfigHandler.ZettaiMagicConfig.casting_creatures)
            {
                CastingCircle(event);
            }
        }
    }

    @SubscribeEvent
    public static void OnSummon(EntityJoinWorldEvent event)
    {
        // An entity that matches any one of the four types qualifies, so spirit wolves and horses
        // get the burst even when they are not instances of the other two types.
        if(event.getEntity() instanceof ISummonedCreature || event.getEntity() instanceof EntitySummonedCreature
                || event.getEntity() instanceof EntitySpiritWolf || event.getEntity() instanceof EntitySpiritHorse)
        {
            if(ConfigHandler.ZettaiMagicConfig.summoning)
            {
                if(event.getWorld().field_72995_K)
                {
                    // The burst is centred 0.1 above the entity's field_70163_u, lasts 40 with
                    // size 3, and uses Darkness for both colours.
                    ParticlePrefab.MagicStatic(event.getWorld(), "magic_explosion_empty", event.getEntity().field_70165_t, event.getEntity().field_70163_u + 0.1d, event.getEntity().field_70161_v,
                            0f, 0f, 0f, 40, 0f, 3f, 1f, 0f, 3f, MagicColor.Darkness, MagicColor.Darkness, false);
                }
            }
        }
    }

    /**
     * This listens to the Pre event, so the message goes out before the cast itself happens.
     */
    @SubscribeEvent
    public static void OnOwningCast(SpellCastEvent.Pre event)
    {
        if(event.getCaster() instanceof EntityPlayer)
        {
            if(ConfigHandler.ZettaiMagicConfig.owning_cast)
            {
                ItemStack stack = event.getCaster().func_184607_cu();
                EntityPlayer pl = (EntityPlayer)event.getCaster();
                // Because of the && short-circuit, func_77978_p() is only read after
                // func_77942_o() has returned true.
                if(stack.func_77942_o() && stack.func_77978_p().func_74764_b("owner"))
                {
                    if(stack.func_77973_b() instanceof IManaStoringItem)
                    {
                        IManaStoringItem manai = (IManaStoringItem)stack.func_77973_b();
                        // The chat line reads as "<item name>: <translated spell.magic_bind.cast>
                        // <mana in aqua>". This I18n is the fully qualified translation class, not
                        // the client-resources I18n imported at the top.
                        pl.func_146105_b(new TextComponentString(stack.func_82833_r() + ": " + net.minecraft.util.text.translation.I18n.func_74837_a("spell.magic_bind.cast") + " " + TextFormatting.AQUA + manai.getMana(stack)), false);

                    }
                }
            }
        }
    }

    /**
     * With HIGHEST priority this listener runs before normal-priority tooltip listeners, so its
     * lines are appended earlier in the list.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    @SideOnly(Side.CLIENT)
    public static void OnItemTooltip(ItemTooltipEvent event)
    {
        ItemStack item = event.getItemStack();
        // The owner, mana and durability lines appear only for stacks carrying an "owner" tag, and
        // the tag check guards the read in the same way as in OnOwningCast.
        if(event.getItemStack().func_77942_o() && event.getItemStack().func_77978_p().func_74764_b("owner"))
        {
            event.getToolTip().add(TextFormatting.GOLD + I18n.func_135052_a("spell.magic_bind.owner") + " " + item.func_77978_p().func_74779_i("owner"));
            if(item.func_77973_b() instanceof IManaStoringItem)
            {

                // Holding the key shows the value. Otherwise a grey italic hint names the key,
                // using LWJGL's name for the bound key code.
                if(Keyboard.isKeyDown(KeybindsRegister.SHOW_MANA.func_151463_i()))
                {
                    IManaStoringItem manaitem = (IManaStoringItem)item.func_77973_b();
                    int mana = manaitem.getMana(item);
                    event.getToolTip().add("Mana: " + TextFormatting.AQUA + mana);
                }
                else
                {
                    String key = Keyboard.getKeyName(KeybindsRegister.SHOW_MANA.func_151463_i());
                    event.getToolTip().add(TextFormatting.GRAY + "" + TextFormatting.ITALIC + key + " to see Mana Points");
                }
            }
            else
            {
                // Owned items that do not store mana get a durability line only when
                // func_77645_m() is true.
                if(item.func_77973_b().func_77645_m())
                {
                    if(Keyboard.isKeyDown(KeybindsRegister.SHOW_MANA.func_151463_i()))
                    {
                        // The remaining durability is max damage minus current damage. For
                        // example, a max of 250 with 40 damage shows "Durability: 210".
                        event.getToolTip().add("Durability: " + (item.func_77973_b().getMaxDamage(item) - item.func_77973_b().getDamage(item)));
                    }
                    else
                    {
                        String key = Keyboard.getKeyName(KeybindsRegister.SHOW_MANA.func_151463_i());
                        event.getToolTip().add(TextFormatting.GRAY + "" + TextFormatting.ITALIC + key + " to see Durability");
                    }
                }
            }
        }

        // This check is separate from the owner tag, so every spell book can show its element.
        if(item.func_77973_b() instanceof ItemSpellBook)
        {
            if(Keyboard.isKeyDown(KeybindsRegister.SHOW_MANA.func_151463_i()))
            {
                // The spell is looked up from the stack's func_77952_i() value.
                Spell spell = Spell.byMetadata(item.func_77952_i());
                boolean discovered = Wizardry.proxy.shouldDisplayDiscovered(spell, item);
                // The element is hidden for spells the proxy does not report as discovered. Unlike
                // the branches above, no hint line is added when the key is not held.
                if(discovered)
                {
                    event.getToolTip().add("Element: " + spell.getElement().getColour().func_150215_a() + spell.getElement().getDisplayName());
                }
            }
        }
    }

    @SubscribeEvent
    public static void onConfigChangedEvent(ConfigChangedEvent.OnConfigChangedEvent event)
    {
        // Config events from other mods are ignored. sync reloads the "zettaimagic" values into
        // the annotated config fields.
        if (event.getModID().equals("zettaimagic"))
        {
            ConfigManager.sync("zettaimagic", Config.Type.INSTANCE);
        }
    }

    @SubscribeEvent
    public static void OnRegister(RegistryEvent.Register<Spell> event)
    {
        IForgeRegistry<Spell> reg= event.getRegistry();
        // size is a count taken at the moment this listener runs, while keys holds the registry
        // object itself.
        ZettaiMagic.size = reg.getKeys().size();
        ZettaiMagic.keys = reg;
    }

    /**
     * This helper is public and is reached from OnCastCircles. Each circle is centred at the
     * caster's position and uses the configured life, size and rotation; only the colour pair
     * depends on the element.
     */
    public static void CastingCircle(SpellCastEvent.Post event)
    {
        if(ConfigHandler.ZettaiMagicConfig.circles)
        {
            if(event.getWorld().field_72995_K)
            {
                Element e = event.getSpell().getElement();
                EntityLivingBase caster = event.getCaster();
                // Elements are compared by ==, with one branch per listed element. For example, an
                // ICE spell draws MagicColor.Icy with Color.CYAN, and MAGIC calls Arcane() for
                // both colours.
                if(e == Element.MAGIC)
                {
                    ParticlePrefab.MagicStatic(event.getWorld(), "magic_explosion_empty", caster.field_70165_t, caster.field_70163_u, caster.field_70161_v,
                            0f, 0f, 0f, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0f, ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1f, 0f, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation,
                            MagicColor.Arcane(), MagicColor.Arcane(), false);
                }else if(e == Element.FIRE)
                {
                    ParticlePrefab.MagicStatic(event.getWorld(), "magic_explosion_empty", caster.field_70165_t, caster.field_70163_u, caster.field_70161_v,
                            0f, 0f, 0f, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0f, ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1f, 0f, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation,
                            MagicColor.Explosion, Color.RED, false);
                }
                else if(e == Element.ICE)
                {
                    ParticlePrefab.MagicStatic(event.getWorld(), "magic_explosion_empty", caster.field_70165_t, caster.field_70163_u, caster.field_70161_v,
                            0f, 0f, 0f, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0f, ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1f, 0f, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation,
                            MagicColor.Icy, Color.CYAN, false);
                }
                else if(e == Element.EARTH)
                {
                    ParticlePrefab.MagicStatic(event.getWorld(), "magic_explosion_empty", caster.field_70165_t, caster.field_70163_u, caster.field_70161_v,
                            0f, 0f, 0f, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0f, ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1f, 0f, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation,
                            MagicColor.Nature, MagicColor.Nature, false);
                }
                else if(e == Element.LIGHTNING)
                {
                    ParticlePrefab.MagicStatic(event.getWorld(), "magic_explosion_empty", caster.field_70165_t, caster.field_70163_u, caster.field_70161_v,
                            0f, 0f, 0f, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0f, ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1f, 0f, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation,
                            MagicColor.Thunder, Color.BLUE, false);
                }
                else if(e == Element.HEALING)
                {
                    ParticlePrefab.MagicStatic(event.getWorld(), "magic_explosion_empty", caster.field_70165_t, caster.field_70163_u, caster.field_70161_v,
                            0f, 0f, 0f, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0f, ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1f, 0f, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation,
                            MagicColor.Holy, Color.WHITE, false);
                }
                else if(e == Element.NECROMANCY)
                {
                    ParticlePrefab.MagicStatic(event.getWorld(), "magic_explosion_empty", caster.field_70165_t, caster.field_70163_u, caster.field_70161_v,
                            0f, 0f, 0f, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0f, ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1f, 0f, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation,
                            MagicColor.Darkness, MagicColor.Darkness, false);
                }
                else if(e == Element.SORCERY)
                {
                    ParticlePrefab.MagicStatic(event.getWorld(), "magic_explosion_empty", caster.field_70165_t, caster.field_70163_u, caster.field_70161_v,
                            0f, 0f, 0f, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0f, ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1f, 0f, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation,
                            MagicColor.Sorcery, Color.GREEN, false);
                }
                else
                {
                    // Any element not matched above falls through to a plain white-on-white
                    // circle.
                    ParticlePrefab.MagicStatic(event.getWorld(), "magic_explosion_empty", caster.field_70165_t, caster.field_70163_u, caster.field_70161_v,
                            0f, 0f, 0f, ConfigHandler.ZettaiMagicConfig.magic_circle_life, 0f, ConfigHandler.ZettaiMagicConfig.magic_circle_size, 1f, 0f, ConfigHandler.ZettaiMagicConfig.magic_circle_rotation,
                            Color.WHITE, Color.WHITE, false);
                }
            }
        }
    }
}
