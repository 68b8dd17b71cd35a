// Stand-in for the Konfetti library's ParticleSystem builder: takes the settings and keeps none.
package nl.dionsegijn.konfetti;

import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class ParticleSystem {

    public ParticleSystem addColors(int... colors) {
        return this;
    }

    public ParticleSystem setDirection(double minDegrees, double maxDegrees) {
        return this;
    }

    public ParticleSystem setSpeed(float minSpeed, float maxSpeed) {
        return this;
    }

    public ParticleSystem setFadeOutEnabled(boolean fadeOut) {
        return this;
    }

    public ParticleSystem setTimeToLive(long timeToLive) {
        return this;
    }

    public ParticleSystem addShapes(Shape... shapes) {
        return this;
    }

    public ParticleSystem addSizes(Size... sizes) {
        return this;
    }

    public ParticleSystem setPosition(float minX, float maxX, float minY, float maxY) {
        return this;
    }

    /**
     * Emits nothing; in the library this call starts streaming the particles over the view.
     */
    public ParticleSystem streamFor(int particlesPerSecond, long emittingTime) {
        return this;
    }
}
