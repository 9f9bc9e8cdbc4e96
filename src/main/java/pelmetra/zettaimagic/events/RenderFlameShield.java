/*
 * Tints the local player's hands and any rendered player that has the flame_shield effect, using
 * GlStateManager on the client. The Pre and Post player handlers work as a pair. Pre pushes a
 * matrix, switches to additive blending and sets a reddish colour, and Post puts blending and
 * colour back and pops the matrix. Both test the effect separately, so the pair relies on the
 * check giving the same answer in both events.
 */
package pelmetra.zettaimagic.events;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import pelmetra.zettaimagic.effects.ZettaiEffects;

@Mod.EventBusSubscriber(modid = "zettaimagic")
public class RenderFlameShield {

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void onRenderHandsEvent(RenderHandEvent e){
        // The hand handler reads the local player from Minecraft because the event does not carry
        // one.
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        World world = player.func_130014_f_();
        if (world.field_72995_K){
            boolean shield = player.func_70644_a(ZettaiEffects.flame_shield);
            if (shield) {
                // The matrix is popped straight away, so only the colour (red 1.0, green and blue
                // 0.5) stays set afterwards.
                GlStateManager.func_179094_E();
                GlStateManager.func_179131_c(1.0f, 0.5f, 0.5f, 1.0f);
                GlStateManager.func_179121_F();
            }
        }
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void onRenderFlameShieldEventStart(RenderPlayerEvent.Pre e){
        EntityPlayer player = e.getEntityPlayer();
        World world = player.func_130014_f_();
        if (world.field_72995_K){
            boolean shield = player.func_70644_a(ZettaiEffects.flame_shield);
            if (shield) {
                // Opens the matrix that onRenderFlameShieldEventEnd pops, so both handlers must
                // see the effect for the stack to stay balanced.
                GlStateManager.func_179094_E();
                // SRC_ALPHA with ONE adds the player's colour onto what lies behind, and the
                // colour keeps red full while halving green and blue.
                GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
                GlStateManager.func_179131_c(1.0f, 0.5f, 0.5f, 1.0f);
            }
        }
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void onRenderFlameShieldEventEnd(RenderPlayerEvent.Post e){
        EntityPlayer player = e.getEntityPlayer();
        World world = player.func_130014_f_();
        if (world.field_72995_K){
            boolean shield = e.getEntityPlayer().func_70644_a(ZettaiEffects.flame_shield);
            if (shield) {
                // Puts back standard alpha blending and white colour before the matrix is popped.
                GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
                GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
                GlStateManager.func_179121_F();
            }
        }
    }

}
