// Stand-in for the Agora RTC SDK (io.agora.rtc, not served here): only the members this app calls.
package io.agora.rtc.video;

/** Beauty filter settings (kept, not applied: there is no camera pipeline in the stand-in). */
public class BeautyOptions {
    public int lighteningContrastLevel;
    public float lighteningLevel;
    public float smoothnessLevel;
    public float rednessLevel;

    public BeautyOptions(int contrastLevel, float lightening, float smoothness, float redness) {
        this.lighteningContrastLevel = contrastLevel;
        this.lighteningLevel = lightening;
        this.smoothnessLevel = smoothness;
        this.rednessLevel = redness;
    }
}
