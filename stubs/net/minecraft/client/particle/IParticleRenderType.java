// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.client.particle;

public interface IParticleRenderType {
    IParticleRenderType PARTICLE_SHEET_OPAQUE = new IParticleRenderType() {};
    IParticleRenderType field_217603_c = new IParticleRenderType() {};
}
