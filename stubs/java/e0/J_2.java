// Stand-in for the Play services queued call (obfuscated e0.J_2; not served on Maven Central): a = the call,
// run by message 8 of e0.e's handler; the manager's sign-in generation and the client are not kept.
package e0;

public final class J_2 {
    public final S_2 a;

    public J_2(S_2 call, int generation, s0.d client) {
        this.a = call;
    }
}
