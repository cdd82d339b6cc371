package app.metadata;

import app.typeface.AppUtils;

import kmodel.PackageModel;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

import metaaccess.MetadataAccess;

import protoconvert.ProtoConverter;

import protoread.ProtoBufReader;
import protoread.ProtoNameResolver;

public final class PackageDescriptorHolder extends AppUtils {
   public final PackageModel descriptor;

   /**
    * Metadata below version 1.4.0 makes compareTo negative, so true is passed to toPackage.
    * Version 1.3.0 gives true, and 1.4.0 itself gives false.
    */
   public PackageDescriptorHolder(Metadata metadata) {
      Pair dataPair = ProtoBufReader.readPackageData(MetadataAccess.primaryData(metadata), metadata.d2());
      ProtoNameResolver nameResolver = (ProtoNameResolver)dataPair.component1();
      ProtoBuf.Package packageProto = (ProtoBuf.Package)dataPair.component2();
      MetadataVersion version = new MetadataVersion(metadata.mv());
      MetadataVersion minimumVersion = new MetadataVersion(1, 4, 0);
      PackageModel packageModel = ProtoConverter.toPackage(packageProto, nameResolver, version.compareTo(minimumVersion) < 0, 4);
      new MetadataVersion(metadata.mv());
      metadata.xi();
      this.descriptor = packageModel;
   }
}
