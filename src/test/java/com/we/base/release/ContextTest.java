package com.we.base.release;

import com.we.base.release.dto.ReleaseDto;
import com.we.base.release.dto.ReleaseTaskDto;
import com.we.base.release.service.ReleaseBaseService;

import java.util.Date;

import javax.sql.DataSource;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/** The services as applicationContext.xml creates them, on tables emptied before each test. */
public abstract class ContextTest {
    /**
     * Static, so one context and its data source serve every test class in the run.
     */
    protected static final ClassPathXmlApplicationContext CONTEXT = new ClassPathXmlApplicationContext("applicationContext.xml");
    protected static final JdbcTemplate JDBC = new JdbcTemplate(CONTEXT.getBean(DataSource.class));

    @BeforeEach
    void emptyTables() {
        // Every test starts from empty tables, so its counts and row orders hold.
        JDBC.execute("TRUNCATE TABLE br_release");
        JDBC.execute("TRUNCATE TABLE br_release_task");
        JDBC.execute("TRUNCATE TABLE br_release_agent");
    }

    /** Adds a release of work objectId (type 1) by senderId to receiverId (type 2), subject 3, module 4. */
    static long release(long senderId, long objectId, long receiverId, long releaseSeconds) {
        // Returns the generated id. releaseSeconds becomes milliseconds: 300 gives 300000.
        ReleaseDto release = new ReleaseDto();
        release.setSenderId(senderId);
        release.setObjectId(objectId);
        release.setObjectType(1);
        release.setReceiverId(receiverId);
        release.setReceiverType(2);
        release.setSubjectId(3);
        release.setModuleType(4);
        release.setReleaseTime(new Date(releaseSeconds * 1000));
        return CONTEXT.getBean(ReleaseBaseService.class).add(release).getId();
    }

    /** A task of subject 3 and module 4, not added yet. */
    static ReleaseTaskDto task(long releaseId, long userId, int state, Date subTime) {
        // Not added, so a test can change the module type, subject or state type before
        // service.add.
        ReleaseTaskDto task = new ReleaseTaskDto();
        task.setReleaseId(releaseId);
        task.setUserId(userId);
        task.setState(state);
        task.setSubTime(subTime);
        task.setSubjectId(3);
        task.setModuleType(4);
        return task;
    }
}
