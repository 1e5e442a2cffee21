// Stand-in for the obfuscated Glide type A.a_2 (the request-options base of Glide's RequestBuilder, Glide not
// served on Maven Central): s(...) takes the two options the app passes; the load does not use them.
package A;

public abstract class a_2 {
    /** Takes the options (unused by the load) and returns this request for chaining. */
    public a_2 s(s.l_2 downsample, s.i_2 transformation) {
        return this;
    }
}
