/*
 * A plain holder of public String fields, null until VoterSearchCallback copies one reply key into
 * each.
 */
package app.model;

/**
 * One voter row of a voter search reply, as the eSearch sheet and its listeners read it.
 */
public class ResultItem {
    public String autoId, npId, wardNo, boothNo, slNoInWard, firstName, lastName, relativeFirstName,
            relativeLastName, relationType, epicNo, gender, age;
    /**
     * The voter's reference photo (Base64), sent later as Face1.
     */
    public String photo;
}
