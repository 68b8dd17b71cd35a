// Stand-in for the Konfetti library's ParticleSystem builder: takes the settings and keeps none.
package nl.dionsegijn.konfetti;

import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.c;

public class ParticleSystem {

    public ParticleSystem a(int[] colors) {
        return this;
    }

    public ParticleSystem a(double minDegrees, double maxDegrees) {
        return this;
    }

    public ParticleSystem a(float minSpeed, float maxSpeed) {
        return this;
    }

    public ParticleSystem a(boolean fadeOut) {
        return this;
    }

    public ParticleSystem a(long timeToLive) {
        return this;
    }

    public ParticleSystem a(Shape... shapes) {
        return this;
    }

    public ParticleSystem a(c size) {
        return this;
    }

    public ParticleSystem a(float minX, float maxX, float minY, float maxY) {
        return this;
    }

    public ParticleSystem a(int particlesPerSecond, long emittingTime) {
        return this;
    }
}
