/*
 * Fluent builder for Skill. It can start empty or from an existing Skill, each setter returns the
 * builder for chaining, and build accepts any combination of null fields.
 */
package com.evdedor.android.profile.model

class SkillBuilder {
  private var name: String? = null

  private var id: Long? = null

  private var type: String? = null

  constructor()

  /**
   * Copies every field, so a Skill can be rebuilt with only selected values changed.
   */
  constructor(source: Skill) : this() {
    name = source.name
    id = source.id
    type = source.type
  }

  fun name(name: String?): SkillBuilder {
    this.name = name
    return this
  }

  fun id(id: Long?): SkillBuilder {
    this.id = id
    return this
  }

  fun type(type: String?): SkillBuilder {
    this.type = type
    return this
  }

  /**
   * Each build returns a new Skill from the current field values, so one builder can produce
   * several instances.
   */
  fun build(): Skill {
    checkRequiredFields()
    return Skill(name, id, type)
  }

  // No fields are required.
  private fun checkRequiredFields() {
  }

}
