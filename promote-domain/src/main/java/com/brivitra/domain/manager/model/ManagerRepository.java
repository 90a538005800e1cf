/*
 * Persistence contract for Manager accounts: load by id, add and update.
 */
package com.brivitra.domain.manager.model;

public interface ManagerRepository {

    /**
     * @return 账号，不存在时为 null
     */
    Manager fromId(ManagerId id);

    void add(Manager manager);

    void update(Manager manager);
}
