/*
 * Sends text feedback to a player. messageBar writes to the action bar, while messageClient and
 * the message overloads write to chat, and two message overloads also play a sound at the player.
 * Each method wraps the raw string in a literal text component, so only arcaneIsLow translates
 * anything.
 */
package pelmetra.zettaimagic.util.magic_lib;

import net.minecraft.util.text.translation.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public class Aterna {
	
	public static void messageBar(EntityPlayer caster, String message) {
		caster.func_146105_b(new TextComponentString(message), true);
	}
	
	public static void messageClient(EntityPlayer caster, String message) {
		caster.func_146105_b(new TextComponentString(message), false);
	}
	
	public static void message(EntityPlayer caster, String message) {
		caster.func_145747_a(new TextComponentString(message));
	}
	
	public static void message(EntityPlayer caster, SoundEvent sound, String message) {
		caster.func_145747_a(new TextComponentString(message));
		// This overload uses a fixed half volume and normal pitch, and the five-argument overload
		// lets callers choose both.
		caster.func_184185_a(sound, 0.5f, 1f);
	}
	
	public static void message(EntityPlayer caster, SoundEvent sound, float volume, float pitch, String message) {
		caster.func_145747_a(new TextComponentString(message));
		caster.func_184185_a(sound, volume, pitch);
	}
	
	public static void arcaneIsLow(EntityPlayer caster) {
		// The key goes through the common-side I18n, so the text is resolved on either side.
		caster.func_146105_b(new TextComponentString(TextFormatting.DARK_RED + I18n.func_74837_a("arcane_level.fail")), true);
	}
	
}
