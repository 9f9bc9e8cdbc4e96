/*
 * Stores a projection's element index and turns it into a coloured particle effect on each tick
 * where field_72995_K is true. elementMove keeps the index in 0..7. The index is saved and loaded
 * under the "element" key, and both the update tag and the update packet carry the whole saved
 * tag. A receiver of the packet therefore picks up the current element through onDataPacket.
 * ElementCast maps 0 to white, 1 to 7 to the matching MagicColor entry and any other value to
 * white.
 */
package pelmetra.zettaimagic.blocks;

import java.awt.Color;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;

import pelmetra.zettaimagic.util.MagicColor;
import pelmetra.zettaimagic.util.ParticlePrefab;

public class ProjectionTile extends TileEntity implements ITickable {

    /**
     * Starts at 0, the white projection.
     */
    public int element = 0;

    public void elementMove(){
        // Wraps after 7: from 7 it goes to 8, then resets to 0, while 3 simply becomes 4.
        element++;
        if(element > 7){
            element = 0;
        }
        // Runs after each change, including the wrap back to 0.
        func_70296_d();
    }

    @Override
    public void func_73660_a() {
        // On the other side the tick does nothing, so only the side with field_72995_K true ever
        // calls ElementCast.
        if (field_145850_b.field_72995_K){
            ElementCast();
        }
    }

    @Nullable
    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        // The packet carries this tile's position, the number 3 and the full update tag, so
        // "element" travels with it.
        return new SPacketUpdateTileEntity(this.field_174879_c, 3, this.func_189517_E_());
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        // Builds the update tag by writing this tile into a fresh compound, which goes through the
        // override below and includes "element".
        return this.func_189515_b(new NBTTagCompound());
    }

    @Override
    public void onDataPacket(NetworkManager networkManager, SPacketUpdateTileEntity packet) {
        super.onDataPacket(networkManager,packet);
        // Reapplies the packet's tag after the superclass handling so the received element
        // replaces the local one.
        this.handleUpdateTag(packet.func_148857_g());
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tagCompound) {
        // element is added before the superclass writes its own fields into the same compound.
        tagCompound.func_74768_a("element",element);
        return super.func_189515_b(tagCompound);
    }

    @Override
    public void func_145839_a(NBTTagCompound tagCompound) {
        // Reads element back before the superclass fills in its own state, mirroring the write
        // order above.
        element = tagCompound.func_74762_e("element");
        super.func_145839_a(tagCompound);
    }


    private void ElementCast(){
        // Every case passes the same arguments except the two colours: a point centred
        // horizontally and 0.15 above the block's bottom, with zero motion.
        switch (element){
            case 0:
                ParticlePrefab.MagicStaticStaying(field_145850_b, "magic_explosion_empty", field_174879_c.func_177958_n()+0.5f, field_174879_c.func_177956_o()+0.15f, field_174879_c.func_177952_p()+0.5f, 0.0f, 0.0f, 0.0f, 1, 0f, 5.0f, 1,1,0, Color.WHITE, Color.WHITE, false);
                break;
            case 1:
                ParticlePrefab.MagicStaticStaying(field_145850_b, "magic_explosion_empty", field_174879_c.func_177958_n()+0.5f, field_174879_c.func_177956_o()+0.15f, field_174879_c.func_177952_p()+0.5f, 0.0f, 0.0f, 0.0f, 1, 0f, 5.0f,1,1,0, MagicColor.Explosion, MagicColor.Explosion, false);
                break;
            case 2:
                ParticlePrefab.MagicStaticStaying(field_145850_b, "magic_explosion_empty", field_174879_c.func_177958_n()+0.5f, field_174879_c.func_177956_o()+0.15f, field_174879_c.func_177952_p()+0.5f, 0.0f, 0.0f, 0.0f, 1, 0f, 5.0f,1,1,0, MagicColor.Icy, MagicColor.Icy, false);
                break;
            case 3:
                ParticlePrefab.MagicStaticStaying(field_145850_b, "magic_explosion_empty", field_174879_c.func_177958_n()+0.5f, field_174879_c.func_177956_o()+0.15f, field_174879_c.func_177952_p()+0.5f, 0.0f, 0.0f, 0.0f, 1, 0f, 5.0f,1,1,0, MagicColor.Nature, MagicColor.Nature, false);
                break;
            case 4:
                ParticlePrefab.MagicStaticStaying(field_145850_b, "magic_explosion_empty", field_174879_c.func_177958_n()+0.5f, field_174879_c.func_177956_o()+0.15f, field_174879_c.func_177952_p()+0.5f, 0.0f, 0.0f, 0.0f, 1, 0f, 5.0f,1,1,0, MagicColor.Thunder, MagicColor.Thunder, false);
                break;
            case 5:
                ParticlePrefab.MagicStaticStaying(field_145850_b, "magic_explosion_empty", field_174879_c.func_177958_n()+0.5f, field_174879_c.func_177956_o()+0.15f, field_174879_c.func_177952_p()+0.5f, 0.0f, 0.0f, 0.0f, 1, 0f, 5.0f,1,1,0, MagicColor.Holy, MagicColor.Holy, false);
                break;
            case 6:
                ParticlePrefab.MagicStaticStaying(field_145850_b, "magic_explosion_empty", field_174879_c.func_177958_n()+0.5f, field_174879_c.func_177956_o()+0.15f, field_174879_c.func_177952_p()+0.5f, 0.0f, 0.0f, 0.0f, 1, 0f, 5.0f,1,1,0, MagicColor.Darkness, MagicColor.Darkness, false);
                break;
            case 7:
                ParticlePrefab.MagicStaticStaying(field_145850_b, "magic_explosion_empty", field_174879_c.func_177958_n()+0.5f, field_174879_c.func_177956_o()+0.15f, field_174879_c.func_177952_p()+0.5f, 0.0f, 0.0f, 0.0f, 1, 0f, 5.0f,1,1,0, MagicColor.Sorcery, MagicColor.Sorcery, false);
                break;
            default:
                // Catches any value outside 0..7, such as one loaded from saved data, and shows it
                // as white.
                ParticlePrefab.MagicStaticStaying(field_145850_b, "magic_explosion_empty", field_174879_c.func_177958_n()+0.5f, field_174879_c.func_177956_o()+0.15f, field_174879_c.func_177952_p()+0.5f, 0.0f, 0.0f, 0.0f, 1, 0f, 5.0f,1,1,0, Color.WHITE, Color.WHITE, false);
                break;
        }
    }
}
