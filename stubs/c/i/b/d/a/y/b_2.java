package c.i.b.d.a.y;

/**
 * Stand-in for the AdMob SDK's InitializationStatus: carries no adapter states.
 */
public class b_2 {
}
