#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
// Pixels whose hue is near u_SourceHue take the hue of u_TargetColor: fully within u_Tolerance,
// fading out over u_Falloff beyond it.
uniform float u_SourceHue;
uniform vec3 u_TargetColor;
uniform float u_Tolerance;
uniform float u_Falloff;

vec3 rgb2hsv(vec3 c) {
    vec4 k = vec4(0.0, -1.0 / 3.0, 2.0 / 3.0, -1.0);
    vec4 p = mix(vec4(c.bg, k.wz), vec4(c.gb, k.xy), step(c.b, c.g));
    vec4 q = mix(vec4(p.xyw, c.r), vec4(c.r, p.yzx), step(p.x, c.r));
    float d = q.x - min(q.w, q.y);
    return vec3(abs(q.z + (q.w - q.y) / (6.0 * d + 1.0e-10)), d / (q.x + 1.0e-10), q.x);
}

vec3 hsv2rgb(vec3 c) {
    vec3 p = abs(fract(c.xxx + vec3(1.0, 2.0 / 3.0, 1.0 / 3.0)) * 6.0 - 3.0);
    return c.z * mix(vec3(1.0), clamp(p - 1.0, 0.0, 1.0), c.y);
}

void main() {
    vec4 color = v_color * texture2D(u_texture, v_texCoords);
    vec3 hsv = rgb2hsv(color.rgb);
    float distance = abs(hsv.x - u_SourceHue);
    distance = min(distance, 1.0 - distance);
    float amount = 1.0 - smoothstep(u_Tolerance, u_Tolerance + max(u_Falloff, 0.0001), distance);
    vec3 shifted = hsv2rgb(vec3(rgb2hsv(u_TargetColor).x, hsv.y, hsv.z));
    gl_FragColor = vec4(mix(color.rgb, shifted, amount), color.a);
}
