package com.seltano.jlxr.bean;

/**
 * Reply of common/cmsUserVote: msg tells how the vote went.
 */
public class VoteStatuBean extends BaseBean {

}
