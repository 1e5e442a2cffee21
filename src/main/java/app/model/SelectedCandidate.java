/*
 * A plain mutable holder of String fields, null until set; PartyAdapter shows name, fatherName,
 * address and symbol.
 */
package app.model;

/**
 * The candidate picked for one post. AppUtils.selectedCandidates holds one per post, in ballot order;
 * memberType is the post id and memberId the candidate id that go into the vote.
 */
public class SelectedCandidate {
    public String serial;
    public String id;
    public String memberId;
    public String memberType;
    public String name;
    public String fatherName;
    public String address;
    public String symbol;
    public String symbolUrl;
}
