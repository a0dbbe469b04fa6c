package com.we.base.release;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;

/** The services as applicationContext.xml creates them, on tables emptied before each test. */
public abstract class ContextTest {
    protected static final ClassPathXmlApplicationContext CONTEXT = new ClassPathXmlApplicationContext("applicationContext.xml");
    protected static final JdbcTemplate JDBC = new JdbcTemplate(CONTEXT.getBean(DataSource.class));

    @BeforeEach
    void emptyTables() {
        for (String table : new String[] {"br_release", "br_release_task", "br_release_agent"}) {
            JDBC.execute("TRUNCATE TABLE " + table);
        }
    }
}
