/*
 * Pairs a member's FriendBean with a RelationshipDTO giving the follow state in both directions;
 * both fields are null until set.
 */
package com.obvolor.shijincollege.net.bean;

public class FansMessageBean {

    private FriendBean member_info;
    private RelationshipDTO relationship;


    public FriendBean getMember_info() {
        return member_info;
    }

    public void setMember_info(FriendBean member_info) {
        this.member_info = member_info;
    }

    public RelationshipDTO getRelationship() {
        return relationship;
    }

    public void setRelationship(RelationshipDTO relationship) {
        this.relationship = relationship;
    }

    /**
     * Carries two int flags that are stored as given, with no range check; this class does not
     * interpret them.
     */
    public static class RelationshipDTO {
        /**
         * is_attention_me : 1
         * is_attention_he : 0
         */

        private int is_attention_me;
        private int is_attention_he;

        public int getIs_attention_me() {
            return is_attention_me;
        }

        public void setIs_attention_me(int is_attention_me) {
            this.is_attention_me = is_attention_me;
        }

        public int getIs_attention_he() {
            return is_attention_he;
        }

        public void setIs_attention_he(int is_attention_he) {
            this.is_attention_he = is_attention_he;
        }
    }
}
