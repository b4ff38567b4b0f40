// Stand-in for the section style of the speedometer library com.github.anastr:speedviewlib (not on Maven Central),
// under the name the app's code gives it (meter.SectionStyle): how a section's ends are drawn.
package meter;

public enum SectionStyle {
    ROUND,
    SQUARE,
    BUTT
}
