CREATE TABLE IF NOT EXISTS br_release (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sender_id BIGINT,
    sender_type INT,
    object_id BIGINT,
    object_type INT,
    receiver_id BIGINT,
    receiver_type INT,
    product_type INT,
    release_time DATETIME,
    end_time DATETIME,
    extend1 VARCHAR(255),
    extend2 VARCHAR(255),
    term_id BIGINT,
    subject_id BIGINT,
    module_type INT,
    create_time DATETIME,
    update_time DATETIME
);

CREATE TABLE IF NOT EXISTS br_release_task (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    release_id BIGINT,
    object_type INT,
    user_id BIGINT,
    state_type INT,
    state INT,
    sub_time DATETIME,
    product_type INT,
    use_time INT,
    extend1 VARCHAR(255),
    extend2 VARCHAR(255),
    extend3 INT,
    extend4 INT,
    extend5 BIGINT,
    term_id BIGINT,
    subject_id BIGINT,
    module_type INT,
    create_time DATETIME,
    update_time DATETIME
);

CREATE TABLE IF NOT EXISTS br_release_agent (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    work_id BIGINT,
    release_id BIGINT,
    task_id BIGINT,
    user_id BIGINT,
    agent_user_id BIGINT,
    class_id BIGINT,
    create_time DATETIME,
    update_time DATETIME
);
