package com.we.base.release.service;

import com.we.base.release.dto.ReleaseAgentDto;
import com.we.base.release.param.ReleaseAgentAddParam;
import com.we.base.release.param.ReleaseAgentUpdateParam;

public interface IReleaseAgentBaseService {
    ReleaseAgentDto addOne(ReleaseAgentAddParam objectAdd);

    /**
     * Returns the rows changed, 1 for an existing id.
     */
    int updateOne(ReleaseAgentUpdateParam objectUpdate);
}
