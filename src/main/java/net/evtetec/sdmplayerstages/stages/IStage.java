/*
 * Exposes the stage name a stage object is tied to.
 */
package net.evtetec.sdmplayerstages.stages;

public interface IStage {

    public String getStage();

}
