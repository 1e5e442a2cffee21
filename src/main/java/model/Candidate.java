/*
 * Plain holder of String fields, null until set; SelectionAdapter shows nameHn, guardianNameHn,
 * address and symbolName.
 */
package model;

/**
 * One contesting candidate as the candidate loaders read it from pollday/contesting-candidates.
 */
public class Candidate {
    public String id;
    public String postId;
    public String nameHn;
    public String guardianNameHn;
    public String address;
    public String symbolName;
    public String symbolUrl;
}
