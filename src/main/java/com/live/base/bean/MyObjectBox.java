/*
 * Builds the ObjectBox schema for eight entities and hands it, with each entity's generated info
 * object, to a store builder. getModel creates one ModelBuilder and records the highest entity,
 * index and relation ids. It then calls the eight buildEntity methods in turn, and each one opens
 * an entity, declares its id/uid pair and its properties, and closes with entityDone before the
 * next entity starts. builder() wraps the serialized model and registers the matching EntityInfo
 * singletons, so the ids here must agree with those classes, for example entity id 11 for
 * VideoVirtualMessage_. The stored database matches entities and properties by these id/uid pairs.
 */
package com.live.base.bean;

import com.live.base.bean.BoxData.BoxSimpleInfoData_;
import com.live.base.bean.BoxData.ReportInfoData_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    /**
     * Three properties and no entity flags: a primitive long id (type code 6 with flag 1, the ID
     * flag) and two strings (type code 9), uid and data. lastPropertyId repeats property 3's id
     * and uid, the highest one declared.
     */
    private static void buildEntityBoxSimpleInfoData(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("BoxSimpleInfoData");
        entity.id(9, 3052780783016453865L);
        entity.lastPropertyId(3, 55772612308495125L);
        ModelBuilder.PropertyBuilder idBuilder = entity.property("id", 6);
        idBuilder.id(1, 7998439544142732161L).flags(1);
        entity.property("uid", 9).id(2, 4838687669434692672L);
        entity.property("data", 9).id(3, 55772612308495125L);
        entity.entityDone();
    }

    /**
     * Largest entity. Its property ids are neither contiguous nor in declaration order (phone is
     * 44, birthday 15), and lastPropertyId 47 lies above every id declared, so a new property must
     * take an id above it. Entity flag 1 is ObjectBox's use-no-arg-constructor flag.
     */
    private static void buildEntityBroadcaster(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("Broadcaster");
        entity.id(4, 5688537328506847460L);
        entity.lastPropertyId(47, 5668672050100670725L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder idBuilder = entity.property("id", 6);
        // Flags 3 is ID (1) plus non-primitive (2), so this id maps to a boxed Long; the id of
        // every other entity here carries flag 1 alone.
        idBuilder.id(1, 3997519639562876186L).flags(3);
        entity.property("uid", 9).id(2, 577963378419231695L);
        entity.property("portrait", 9).id(3, 6335152482835577203L);
        entity.property("photo", 9).id(4, 1891253251351724419L);
        ModelBuilder.PropertyBuilder countryBuilder = entity.property("country", 5);
        // Type 5 is int. Flag 2 marks a boxed Integer, so country, province and city may hold
        // null, while the int properties below carry flag 4, not-null, as primitives do.
        countryBuilder.id(5, 8693819715676499754L).flags(2);
        ModelBuilder.PropertyBuilder provinceBuilder = entity.property("province", 5);
        provinceBuilder.id(6, 4679960646857016411L).flags(2);
        ModelBuilder.PropertyBuilder cityBuilder = entity.property("city", 5);
        cityBuilder.id(7, 1774738227260781338L).flags(2);
        ModelBuilder.PropertyBuilder stateBuilder = entity.property("state", 5);
        stateBuilder.id(8, 2291642008611793553L).flags(4);
        // Type code 1 is boolean; with flag 4 it backs a primitive field.
        ModelBuilder.PropertyBuilder createdBuilder = entity.property("created", 1);
        createdBuilder.id(9, 2762490555298968992L).flags(4);
        entity.property("nickname", 9).id(10, 9215777248102450434L);
        ModelBuilder.PropertyBuilder authBuilder = entity.property("auth", 5);
        authBuilder.id(11, 4072120196034437982L).flags(4);
        ModelBuilder.PropertyBuilder chargeBuilder = entity.property("charge", 5);
        chargeBuilder.id(12, 9120069789022616090L).flags(4);
        entity.property("intro", 9).id(13, 7315313827020511662L);
        ModelBuilder.PropertyBuilder genderBuilder = entity.property("gender", 5);
        genderBuilder.id(14, 9121019565150835473L).flags(4);
        entity.property("phone", 9).id(44, 6508213791336158989L);
        entity.property("bindPhoneNumberGift", 9).id(45, 2057712224145082139L);
        entity.property("birthday", 9).id(15, 3506952475431415152L);
        entity.property("birAge", 9).id(43, 595484205750980067L);
        ModelBuilder.PropertyBuilder depositBuilder = entity.property("deposit", 6);
        depositBuilder.id(16, 63366136713960976L).flags(4);
        ModelBuilder.PropertyBuilder followCountBuilder = entity.property("followCount", 6);
        followCountBuilder.id(40, 4186694125293491608L).flags(4);
        ModelBuilder.PropertyBuilder incomeBuilder = entity.property("income", 6);
        incomeBuilder.id(17, 4447055343768127364L).flags(4);
        ModelBuilder.PropertyBuilder shellsBuilder = entity.property("shells", 6);
        shellsBuilder.id(46, 4324132645309395324L).flags(4);
        ModelBuilder.PropertyBuilder videoCountBuilder = entity.property("videoCount", 5);
        videoCountBuilder.id(18, 6815883489434491924L).flags(4);
        ModelBuilder.PropertyBuilder validBuilder = entity.property("isValid", 5);
        validBuilder.id(22, 8967842580185756780L).flags(4);
        entity.property("beginDate", 9).id(23, 391125610107338906L);
        entity.property("endDate", 9).id(24, 1202307538180440241L);
        ModelBuilder.PropertyBuilder levelBuilder = entity.property("level", 5);
        levelBuilder.id(19, 8203934148608958135L).flags(4);
        ModelBuilder.PropertyBuilder statusBuilder = entity.property("status", 5);
        statusBuilder.id(20, 5972372678450856182L).flags(4);
        ModelBuilder.PropertyBuilder preferOnlineOptionBuilder = entity.property("preferOnlineOption", 5);
        preferOnlineOptionBuilder.id(25, 366105764701718534L).flags(4);
        ModelBuilder.PropertyBuilder preferOfflineOptionBuilder = entity.property("preferOfflineOption", 5);
        preferOfflineOptionBuilder.id(26, 1198767849920657165L).flags(4);
        ModelBuilder.PropertyBuilder lastActiveAtBuilder = entity.property("lastActiveAt", 6);
        lastActiveAtBuilder.id(27, 4413952918476206622L).flags(4);
        ModelBuilder.PropertyBuilder registerTimeBuilder = entity.property("registerTime", 6);
        registerTimeBuilder.id(28, 5131213661245233630L).flags(4);
        ModelBuilder.PropertyBuilder activatedBuilder = entity.property("activated", 1);
        activatedBuilder.id(29, 4472201130343092733L).flags(4);
        ModelBuilder.PropertyBuilder vipEndTimeBuilder = entity.property("vipEndTime", 6);
        vipEndTimeBuilder.id(30, 4155065564394265919L).flags(4);
        ModelBuilder.PropertyBuilder totalInpourBuilder = entity.property("totalInpour", 6);
        totalInpourBuilder.id(31, 1699118862038191583L).flags(4);
        ModelBuilder.PropertyBuilder likeCountBuilder = entity.property("likeCount", 5);
        likeCountBuilder.id(32, 1847171878236067858L).flags(4);
        entity.property("domain", 9).id(33, 8609186575084941742L);
        ModelBuilder.PropertyBuilder isDNDBuilder = entity.property("isDND", 1);
        isDNDBuilder.id(34, 4345602488681320610L).flags(4);
        entity.property("effectiveDate", 9).id(21, 7735463386608558823L);
        ModelBuilder.PropertyBuilder likeBuilder = entity.property("like", 5);
        likeBuilder.id(35, 5403628162902457278L).flags(4);
        // Each relation call declares a standalone to-many link: name, relation id and uid, then
        // target entity id and uid. Target 7 is MediaEntity, 6 is LeaderboardArr and 5 is Charges,
        // and each target uid equals the one that entity declares below.
        entity.relation("photos1", 19, 3035508197961219558L, 7, 6560854475671753820L);
        entity.relation("photos3", 20, 1406739258116883107L, 7, 6560854475671753820L);
        entity.relation("photos2", 21, 7851104595231217496L, 7, 6560854475671753820L);
        entity.relation("leaderboardArr1", 22, 8819537345348251889L, 6, 4783260954830067171L);
        // charges1 has relation id 23, the highest used here (the others are 1 to 5 and 19 to 22),
        // and its id and uid are the pair getModel passes to lastRelationId.
        entity.relation("charges1", 23, 6800460555329932104L, 5, 772052499820990794L);
        entity.relation("photos", 1, 1238129075722242127L, 7, 6560854475671753820L);
        entity.relation("videos", 2, 698096268463208364L, 7, 6560854475671753820L);
        entity.relation("presents", 3, 2118792419220090144L, 7, 6560854475671753820L);
        entity.relation("charges", 5, 7549045296830077087L, 5, 772052499820990794L);
        entity.relation("leaderboardArr", 4, 5081178417848118896L, 6, 4783260954830067171L);
        entity.entityDone();
    }

    /**
     * Entity 5, the target of Broadcaster's charges and charges1 relations. Here uid is an int
     * property (type 5), not a string as it is in Broadcaster.
     */
    private static void buildEntityCharges(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("Charges");
        entity.id(5, 772052499820990794L);
        entity.lastPropertyId(5, 475154898774821574L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder idBuilder = entity.property("id", 6);
        idBuilder.id(1, 6395367196619548800L).flags(1);
        ModelBuilder.PropertyBuilder uidBuilder = entity.property("uid", 5);
        uidBuilder.id(2, 69499457561633155L).flags(4);
        entity.property("name", 9).id(3, 7120479647592612837L);
        entity.property("value", 9).id(4, 6536727466736698045L);
        ModelBuilder.PropertyBuilder disabledBuilder = entity.property("disabled", 1);
        disabledBuilder.id(5, 475154898774821574L).flags(4);
        entity.entityDone();
    }

    /**
     * Gift has no entity flags and is not the target of any relation declared here; its last
     * property, animEffectUrl, supplies lastPropertyId 9.
     */
    private static void buildEntityGift(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("Gift");
        entity.id(2, 546625437633906069L);
        entity.lastPropertyId(9, 6049074338159699206L);
        ModelBuilder.PropertyBuilder idBuilder = entity.property("id", 6);
        idBuilder.id(1, 5653486605501005186L).flags(1);
        ModelBuilder.PropertyBuilder uidBuilder = entity.property("uid", 5);
        uidBuilder.id(2, 8281569462356253363L).flags(4);
        entity.property("name", 9).id(3, 7471128983502841684L);
        ModelBuilder.PropertyBuilder diamondsBuilder = entity.property("diamonds", 5);
        diamondsBuilder.id(4, 7992417164936113983L).flags(4);
        entity.property("icon", 9).id(5, 2717220413327065757L);
        ModelBuilder.PropertyBuilder quantityBuilder = entity.property("quantity", 5);
        quantityBuilder.id(6, 4200229581013993498L).flags(4);
        entity.property("message", 9).id(7, 331265735467112054L);
        ModelBuilder.PropertyBuilder gidBuilder = entity.property("gid", 5);
        gidBuilder.id(8, 3184895129634744749L).flags(4);
        entity.property("animEffectUrl", 9).id(9, 6049074338159699206L);
        entity.entityDone();
    }

    /**
     * Entity 6, the target of the leaderboardArr and leaderboardArr1 relations; ranking, id 6, is
     * both the last property declared and the lastPropertyId.
     */
    private static void buildEntityLeaderboardArr(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("LeaderboardArr");
        entity.id(6, 4783260954830067171L);
        entity.lastPropertyId(6, 498370551340116107L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder idBuilder = entity.property("id", 6);
        idBuilder.id(1, 7441705838410641715L).flags(1);
        ModelBuilder.PropertyBuilder userIdBuilder = entity.property("userId", 5);
        userIdBuilder.id(2, 1774959719730523587L).flags(4);
        ModelBuilder.PropertyBuilder diamondsBuilder = entity.property("diamonds", 5);
        diamondsBuilder.id(3, 2495155184147222092L).flags(4);
        entity.property("nickname", 9).id(4, 8491040340253254580L);
        entity.property("portrait", 9).id(5, 5866523315906537530L);
        ModelBuilder.PropertyBuilder rankingBuilder = entity.property("ranking", 5);
        rankingBuilder.id(6, 498370551340116107L).flags(4);
        entity.entityDone();
    }

    /**
     * Entity 7, the target of six Broadcaster relations. Declaration order differs from id order:
     * phoneOrVideo (16) comes before id (1), pay (7) comes last, and selectVideo (18) supplies
     * lastPropertyId. likeCount, createdAt and updatedAt are strings here, whereas Broadcaster's
     * likeCount is an int.
     */
    private static void buildEntityMediaEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("MediaEntity");
        entity.id(7, 6560854475671753820L);
        entity.lastPropertyId(18, 5088083753806892084L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder phoneOrVideoBuilder = entity.property("phoneOrVideo", 1);
        phoneOrVideoBuilder.id(16, 1832281327623572387L).flags(4);
        ModelBuilder.PropertyBuilder idBuilder = entity.property("id", 6);
        idBuilder.id(1, 7522397174469159650L).flags(1);
        ModelBuilder.PropertyBuilder uidBuilder = entity.property("uid", 5);
        uidBuilder.id(2, 5041034763084682065L).flags(4);
        ModelBuilder.PropertyBuilder selectedBuilder = entity.property("selected", 1);
        selectedBuilder.id(3, 3971554494730406199L).flags(4);
        ModelBuilder.PropertyBuilder selectVideoBuilder = entity.property("selectVideo", 1);
        selectVideoBuilder.id(18, 5088083753806892084L).flags(4);
        entity.property("type", 9).id(4, 4278968916142999807L);
        entity.property("url", 9).id(5, 8945800172199506699L);
        entity.property("cover", 9).id(6, 1328579432256447958L);
        ModelBuilder.PropertyBuilder userIdBuilder = entity.property("userId", 5);
        userIdBuilder.id(8, 1969812463702053559L).flags(4);
        ModelBuilder.PropertyBuilder lockedBuilder = entity.property("locked", 1);
        lockedBuilder.id(9, 1050065946298041107L).flags(4);
        ModelBuilder.PropertyBuilder diamondsBuilder = entity.property("diamonds", 5);
        diamondsBuilder.id(10, 1285280676536571658L).flags(4);
        entity.property("likeCount", 9).id(11, 3858528107783432627L);
        ModelBuilder.PropertyBuilder unlockCountBuilder = entity.property("unlockCount", 5);
        unlockCountBuilder.id(12, 8498761437707744191L).flags(4);
        ModelBuilder.PropertyBuilder playCountBuilder = entity.property("playCount", 5);
        playCountBuilder.id(13, 6285730169588590779L).flags(4);
        entity.property("createdAt", 9).id(14, 664587302604400011L);
        entity.property("updatedAt", 9).id(15, 8131779463097625782L);
        ModelBuilder.PropertyBuilder isLoadupBuilder = entity.property("isLoadup", 1);
        isLoadupBuilder.id(17, 8073803660388560553L).flags(4);
        ModelBuilder.PropertyBuilder payBuilder = entity.property("pay", 1);
        payBuilder.id(7, 3038355806663933376L).flags(4);
        entity.entityDone();
    }

    /**
     * Smallest entity: a long id and one string uid, with no entity flags; its info class is
     * imported from the BoxData nested types.
     */
    private static void buildEntityReportInfoData(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("ReportInfoData");
        entity.id(10, 32916736268689068L);
        entity.lastPropertyId(2, 850151472366288949L);
        ModelBuilder.PropertyBuilder idBuilder = entity.property("id", 6);
        idBuilder.id(1, 4461869733833793379L).flags(1);
        entity.property("uid", 9).id(2, 850151472366288949L);
        entity.entityDone();
    }

    /**
     * Mirrors VideoVirtualMessage_: entity id 11, property ids 1 to 5 in the same order, and
     * receivedTime as a not-null long, which VideoVirtualMessageCursor.put writes under
     * __ID_receivedTime. This entity's id and uid are the pair getModel passes to lastEntityId.
     */
    private static void buildEntityVideoVirtualMessage(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("VideoVirtualMessage");
        entity.id(11, 8349418271113434964L);
        entity.lastPropertyId(5, 8582749442226948209L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder idBuilder = entity.property("id", 6);
        idBuilder.id(1, 566786832085183657L).flags(1);
        entity.property("uid", 9).id(2, 7920147550414601245L);
        entity.property("myUid", 9).id(3, 2700467541350681236L);
        entity.property("url", 9).id(4, 4359229634307334274L);
        ModelBuilder.PropertyBuilder receivedTimeBuilder = entity.property("receivedTime", 6);
        receivedTimeBuilder.id(5, 8582749442226948209L).flags(4);
        entity.entityDone();
    }

    /**
     * Returns a builder that has not been built yet; the caller adds its own options and calls
     * build() to open the store. Each of the eight EntityInfo instances registered here matches an
     * entity that getModel builds.
     */
    public static BoxStoreBuilder builder() {
        // getModel runs on every call, so each builder gets a freshly serialized model.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(BoxSimpleInfoData_.__INSTANCE);
        builder.entity(ReportInfoData_.__INSTANCE);
        builder.entity(Gift_.__INSTANCE);
        builder.entity(VideoVirtualMessage_.__INSTANCE);
        builder.entity(Broadcaster_.__INSTANCE);
        builder.entity(Charges_.__INSTANCE);
        builder.entity(LeaderboardArr_.__INSTANCE);
        builder.entity(MediaEntity_.__INSTANCE);
        return builder;
    }

    /**
     * Serializes the schema to the byte array that BoxStoreBuilder takes. The three last* calls
     * come before any entity is added and record the highest ids in the model, so new ones are
     * numbered above them: 11 is VideoVirtualMessage and 23 is Broadcaster's charges1 relation.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        modelBuilder.lastEntityId(11, 8349418271113434964L);
        modelBuilder.lastIndexId(7, 1075255065963311493L);
        modelBuilder.lastRelationId(23, 6800460555329932104L);
        buildEntityBoxSimpleInfoData(modelBuilder);
        buildEntityReportInfoData(modelBuilder);
        buildEntityGift(modelBuilder);
        buildEntityVideoVirtualMessage(modelBuilder);
        buildEntityBroadcaster(modelBuilder);
        buildEntityCharges(modelBuilder);
        buildEntityLeaderboardArr(modelBuilder);
        buildEntityMediaEntity(modelBuilder);
        // build() finishes the model and returns it as bytes, so it must come after every
        // entityDone.
        return modelBuilder.build();
    }
}
