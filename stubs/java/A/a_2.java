// Stand-in for the obfuscated Glide type A.a_2 (the request-options base of Glide's RequestBuilder, Glide not
// served on Maven Central): keeps the two options that s(...) is given; the load ignores them.
package A;

public abstract class a_2 {
    protected s.l_2 downsample;
    protected s.i_2 transformation;

    /** Records the options and returns this request for chaining. */
    public a_2 s(s.l_2 downsample, s.i_2 transformation) {
        this.downsample = downsample;
        this.transformation = transformation;
        return this;
    }
}
