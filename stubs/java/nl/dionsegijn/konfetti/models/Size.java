// Stand-in for the Konfetti library's particle Size (size in dp, mass); nothing reads it.
package nl.dionsegijn.konfetti.models;

public class Size {

    public Size(int sizeInDp, float mass) {
    }
}
