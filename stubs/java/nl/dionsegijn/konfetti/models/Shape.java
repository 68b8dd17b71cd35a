// Stand-in for the Konfetti library's particle shapes.
package nl.dionsegijn.konfetti.models;

public enum Shape {
    RECT, CIRCLE
}
