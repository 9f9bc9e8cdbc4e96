/*
 * Extends Item with an optional translation-key suffix; when one is set, the tooltip built by
 * func_77624_a gains one extra line after the parent's lines.
 */
package pelmetra.zettaimagic.api.bases.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

import pelmetra.zettaimagic.api.utils.Aterna;

public class BaseItem extends Item {

    /**
     * Stays null for items built with the one-argument constructor, which suppresses the extra
     * tooltip line.
     */
    protected String desc = null;

    public BaseItem(Properties properties) {
        super(properties);
    }

    public BaseItem(Properties properties, String translate) {
        super(properties);
        this.desc = translate;
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tips, ITooltipFlag flag) {
        super.func_77624_a(stack, world, tips, flag);
        // With desc "wand", the added line comes from the key "item.zettaimagic.wand.desc".
        if (this.desc != null) tips.add(Aterna.translation("item.zettaimagic."+this.desc+".desc"));
    }
}
