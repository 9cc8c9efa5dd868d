package org.bukkit.event.entity;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

// Stand-in for Bukkit's EntityDeathEvent.
public class EntityDeathEvent {

    private final LivingEntity entity;
    private final EntityType type;

    /**
     * Takes the type apart from the entity; Bukkit reads it from the entity.
     */
    public EntityDeathEvent(LivingEntity entity, EntityType type) { this.entity = entity; this.type = type; }

    public LivingEntity getEntity() { return entity; }

    public EntityType getEntityType() { return type; }
}
