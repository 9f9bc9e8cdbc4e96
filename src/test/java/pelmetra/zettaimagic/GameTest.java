package pelmetra.zettaimagic;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;

import pelmetra.zettaimagic.mod.registers.ZettaiItems;

/** Each test plays in a new single-player world, as the local survival player "Mage". */
public abstract class GameTest {
    protected Minecraft mc;
    protected ServerPlayerEntity player;
    private int seen;

    @BeforeEach
    void startWorld() {
        mc = Minecraft.startSinglePlayer("Mage");
        player = mc.getServerPlayer();
    }

    protected ItemStack hold(Hand hand, Item item) {
        ItemStack stack = new ItemStack(item);
        player.func_184611_a(hand, stack);
        return stack;
    }

    /** A grimoire in the main hand, already infused, with the talent given. */
    protected ItemStack holdCatalyst(int talent) {
        ItemStack grimoire = hold(Hand.MAIN_HAND, ZettaiItems.GRIMOIRE.get());
        grimoire.func_196082_o().func_74778_a("Spell", "arcana reveal mana");
        grimoire.func_196082_o().func_74768_a("Talent", talent);
        return grimoire;
    }

    /** A mob standing the distance in front of the player, who looks towards +z. */
    protected MobEntity mobAhead(double distance) {
        MobEntity mob = new MobEntity(player.func_71121_q());
        mob.setPosition(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_() + distance);
        player.func_71121_q().func_217376_c(mob);
        return mob;
    }

    /** What the player was told (on the server) since the last call. */
    protected List<String> told() {
        List<ITextComponent> messages = player.getMessages();
        List<String> text = messages.subList(seen, messages.size()).stream().map(ITextComponent::getString).collect(Collectors.toList());
        seen = messages.size();
        return text;
    }
}
